/*
 * Builds a survey link from an id and optional custom variables, turning the variables into a
 * query string.
 */
package survey.url;

import android.net.Uri;
import android.text.TextUtils;

import java.util.ArrayList;
import java.util.Iterator;

import org.json.JSONException;
import org.json.JSONObject;

public class SurveyUrl {

    public static String toQueryString(JSONObject params) {
        ArrayList<String> tokens = new ArrayList<>();
        Iterator<String> iterator = params.keys();
        while (iterator.hasNext()) {
            try {
                String key = iterator.next();
                // Only string values are kept, and only values are percent-encoded: {"a":"x
                // y","n":1} gives "?a=x%20y", and an empty object gives just "?".
                if (params.get(key) instanceof String) {
                    tokens.add(String.format("%1$s=%2$s", key, Uri.encode(params.getString(key))));
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
        return "?" + TextUtils.join("&", tokens);
    }

    public static String buildUrl(String surveyId, JSONObject customVars) {
        String url = "https://www.surveymonkey.com/r/" + surveyId;
        // With null customVars the base link is returned without a trailing "?".
        return customVars != null ? url + toQueryString(customVars) : url;
    }
}
