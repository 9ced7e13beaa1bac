/*
 * Copies the "htmlUrl" extra from the target AssessResultWebActivity's launching intent into its
 * htmlUrl field; with no extras bundle or no such key, the field keeps its prior value, which
 * starts as null.
 */
package com.torlelix.thunderfire.ui;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class AssessResultWebActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    AssessResultWebActivity substitute = (AssessResultWebActivity)target;
    substitute.htmlUrl = substitute.getIntent().getExtras() == null ? substitute.htmlUrl : substitute.getIntent().getExtras().getString("htmlUrl", substitute.htmlUrl);


  }
}
