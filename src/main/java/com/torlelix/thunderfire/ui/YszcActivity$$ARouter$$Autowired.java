/*
 * Copies the "htmlUrl" and "title" intent extras into a YszcActivity's url and title fields when
 * ARouter injects it, so initView can load and label the page from them.
 */
package com.torlelix.thunderfire.ui;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class YszcActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    YszcActivity substitute = (YszcActivity) target;
    // Without an extras bundle or the key, the field keeps its current value, which is also
    // getString's default.
    substitute.url = substitute.getIntent().getExtras() == null ? substitute.url : substitute.getIntent().getExtras().getString("htmlUrl", substitute.url);
    substitute.title = substitute.getIntent().getExtras() == null ? substitute.title : substitute.getIntent().getExtras().getString("title", substitute.title);
  }
}
