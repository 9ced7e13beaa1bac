// Stand-in for the FZ app-list SDK (com.cloudglab.fz, not served by any registry): receives the list of
// installed apps.
package com.cloudglab.fz;

import org.json.JSONArray;

public interface FZApplistCallback {

    void onSuccess(JSONArray apps);

    void onError(String message);
}
