package com.torlelix.thunderfire.ui;

import g.a.a.a.d.e.f_2;
import g.a.a.a.d.f.h_2;
import g.a.a.a.e.a;

public class WarnInfoActivity$$ARouter$$Autowired implements h_2 {
    private f_2 serializationService;

    @Override
    public void inject(Object target) {
        serializationService = a.b().d(f_2.class);
        WarnInfoActivity substitute = (WarnInfoActivity) target;
        // With no extras, or no "warnId" key, the current warnId is kept instead of being set to
        // null.
        substitute.warnId = substitute.getIntent().getExtras() == null ? substitute.warnId : substitute.getIntent().getExtras().getString("warnId", substitute.warnId);
    }
}
