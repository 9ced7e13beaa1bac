/*
 * Copies the "userAppId" extra from the target AssessResultActivity's launching intent into its
 * userAppId field. If the intent has no extras bundle or no such key, the field keeps its prior
 * value; any other target type fails the cast.
 */
package com.torlelix.thunderfire.ui;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class AssessResultActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    AssessResultActivity substitute = (AssessResultActivity)target;
    substitute.userAppId = substitute.getIntent().getExtras() == null ? substitute.userAppId : substitute.getIntent().getExtras().getString("userAppId", substitute.userAppId);


  }
}
