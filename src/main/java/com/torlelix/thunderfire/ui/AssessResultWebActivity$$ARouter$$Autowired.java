package com.torlelix.thunderfire.ui;

import g.a.a.a.d.e.f_2;
import g.a.a.a.d.f.h_2;

public class AssessResultWebActivity$$ARouter$$Autowired implements h_2 {
  private f_2 serializationService;

  @Override
  public void inject(Object target) {
    serializationService = g.a.a.a.e.a.b().d(f_2.class);
    AssessResultWebActivity substitute = (AssessResultWebActivity)target;
    substitute.htmlUrl = substitute.getIntent().getExtras() == null ? substitute.htmlUrl : substitute.getIntent().getExtras().getString("htmlUrl", substitute.htmlUrl);


  }
}
