/*
 * Fills WarnInfoActivity.warnId from the launching intent's warnId string extra when ARouter
 * injects the activity.
 */
package com.torlelix.thunderfire.ui;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class WarnInfoActivity$$ARouter$$Autowired implements ISyringe {
    private SerializationService serializationService;

    @Override
    public void inject(Object target) {
        serializationService = ARouter.getInstance().navigation(SerializationService.class);
        WarnInfoActivity substitute = (WarnInfoActivity) target;
        // With no extras, or no warnId key, the field keeps its current value as the default.
        substitute.warnId = substitute.getIntent().getExtras() == null ? substitute.warnId : substitute.getIntent().getExtras().getString("warnId", substitute.warnId);
    }
}
