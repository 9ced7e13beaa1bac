/*
 * Reads the "id" intent extra into PromotionDetailActivity.postId when ARouter injects the
 * activity; initData builds the detail request path from it.
 */
package com.torlelix.thunderfire.ui.fragment.promotion;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class PromotionDetailActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    PromotionDetailActivity substitute = (PromotionDetailActivity) target;
    // A missing bundle or key leaves postId at its prior value, null by default.
    substitute.postId = substitute.getIntent().getExtras() == null ? substitute.postId : substitute.getIntent().getExtras().getString("id", substitute.postId);
  }
}
