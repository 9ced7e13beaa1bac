/*
 * Gives Gson the full generic type List<ComplainContent>; the activity passed to the constructor
 * is not kept.
 */
package app.ui.callbacks;

import com.torlelix.thunderfire.bean.ComplainContent;
import com.google.gson.reflect.TypeToken;
import com.torlelix.thunderfire.ui.AssessResultActivity;

import java.util.List;

public class ComplainListToken extends TypeToken<List<ComplainContent>> {
    public ComplainListToken(AssessResultActivity assessResultActivity) {
    }
}
