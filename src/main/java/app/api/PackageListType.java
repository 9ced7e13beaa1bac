package app.api;

import com.torlelix.thunderfire.bean.PackageBean;

import com.google.gson.reflect.TypeToken;

import java.util.List;

//PackageBean列表的解析类型
public final class PackageListType extends TypeToken<List<PackageBean>> {
}
