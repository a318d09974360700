/*
 * Checks SurveyUrl.buildUrl: string custom variables become query parameters with %20 for a space
 * and %26 for &, number values are dropped, and null variables give the bare survey address.
 */
package survey.url;

import static org.junit.Assert.assertEquals;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class SurveyUrlTest {
    @Test
    public void buildUrlEncodesStringValuesAndSkipsOthers() throws Exception {
        JSONObject customVars = new JSONObject().put("name", "a b&c").put("level", 3);
        assertEquals("https://www.surveymonkey.com/r/ABC?name=a%20b%26c", SurveyUrl.buildUrl("ABC", customVars));
        assertEquals("https://www.surveymonkey.com/r/ABC", SurveyUrl.buildUrl("ABC", null));
    }
}
