/*
 * Prepares the selected packages of the apply screen for submission. For each one it draws the
 * app's icon onto a bitmap, stores it as a Base64 PNG string, and attaches the entry from
 * appListJson whose pkg_id equals the package name. When every selected package has been handled,
 * it emits one empty string as the signal to go on.
 */
package app.assess.ui;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.drawable.Drawable;
import android.util.Base64;

import com.torlelix.thunderfire.bean.PackageBean;

import java.io.ByteArrayOutputStream;

import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;

import org.json.JSONException;
import org.json.JSONObject;

public final class PackageIconLoader implements ObservableOnSubscribe {
    public final ApplyFragment owner;

    @Override
    public final void subscribe(ObservableEmitter emitter) {
        ApplyFragment applyFragment = this.owner;
        int length = applyFragment.appListJson.length();
        for (PackageBean packageBean : applyFragment.selectedPackages) {
            Drawable drawable = packageBean.getDrawable();
            // The bitmap takes the drawable's own size. A drawable with no intrinsic size reports
            // -1, and createBitmap then throws.
            Bitmap createBitmap = Bitmap.createBitmap(drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight(), Bitmap.Config.ARGB_8888);
            Canvas canvas = new Canvas(createBitmap);
            drawable.setBounds(0, 0, canvas.getWidth(), canvas.getHeight());
            drawable.draw(canvas);
            ByteArrayOutputStream byteArrayOutputStream = new ByteArrayOutputStream();
            createBitmap.compress(Bitmap.CompressFormat.PNG, 100, byteArrayOutputStream);
            // Flag 0 is Base64.DEFAULT, which breaks the encoded string into lines.
            packageBean.setAppIcon(Base64.encodeToString(byteArrayOutputStream.toByteArray(), 0));
            // The first matching entry wins. An entry that cannot be read is printed and skipped,
            // and with no match ysResult is left unchanged.
            for (int i = 0; i < length; i++) {
                try {
                    JSONObject jSONObject = applyFragment.appListJson.getJSONObject(i);
                    String optString = jSONObject.optString("pkg_id");
                    if (packageBean.getAppPackageName().equals(optString)) {
                        packageBean.setYsResult(jSONObject.toString());
                        break;
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        }
        emitter.onNext("");
    }

    public PackageIconLoader(ApplyFragment applyFragment) {
        this.owner = applyFragment;
    }
}
