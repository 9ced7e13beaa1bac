package app.api;

import com.torlelix.thunderfire.bean.PackageBean;

import java.util.List;

//PackageBean列表的解析类型
public final class PackageListType extends g.i.c.f0.a<List<PackageBean>> {
}
