/*
 * Holds five lists of DictBean value/text pairs that Gson fills from a JSON asset, and maps a
 * stored value back to its display text. readUsersFromAssets reads the whole asset as UTF-8
 * through readJsonFile and hands the string to Gson, which matches JSON keys to the field names
 * such as report_type and fraud_type. findLabelByValue then searches whichever of these lists it
 * is given.
 */
package com.torlelix.thunderfire.dict;

import android.content.Context;

import com.google.gson.Gson;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.Serializable;
import java.nio.charset.StandardCharsets;
import java.util.List;

public class DictStatic implements Serializable {

    /**
     * Gson fills these by field name, so renaming a field changes the JSON key it reads.
     */
    private List<DictBean> report_type;
    private List<DictBean> fraud_type;
    private List<DictBean> profession_type;
    private List<DictBean> szlxArray;
    private List<DictBean> jblxArray;

    /**
     * Returns the text of the first bean whose value equals value, or an empty string when value
     * is null or nothing matches; with beans {1, A} and {2, B}, value 2 gives B and value 3 gives
     * an empty string.
     */
    public static String findLabelByValue(List<DictBean> list, String value) {
        if (value == null) {
            return "";
        }
        for (DictBean bean : list) {
            if (bean.getValue().equals(value)) {
                return bean.getText();
            }
        }
        return "";
    }

    // 从assets目录中读取json文件
    private static String readJsonFile(Context context, String fileName) throws IOException {
        InputStream inputStream = context.getAssets().open(fileName);

        // 读取文件内容
        int size = inputStream.available();
        // available() is only a first guess at the size: reads go on until the end of the stream.
        ByteArrayOutputStream content = new ByteArrayOutputStream(size);
        byte[] chunk = new byte[4096];
        int count;
        // read returns -1 only at the end of the stream, so each chunk of up to 4096 bytes is
        // appended until then.
        while ((count = inputStream.read(chunk)) != -1) {
            content.write(chunk, 0, count);
        }
        byte[] buffer = content.toByteArray();
        inputStream.close();

        // 字节数组转化为字符串
        String jsonString = new String(buffer, StandardCharsets.UTF_8);
        return jsonString;
    }

    // 从json文件中解析字典数据，读取失败时返回null
    public static DictStatic readUsersFromAssets(Context context, String fileName) {
        try {
            String jsonData = readJsonFile(context, fileName);
            // Gson builds the object by reflection; JSON keys with no matching field are skipped
            // and lists absent from the JSON stay null.
            DictStatic obj = new Gson().fromJson(jsonData,
                    DictStatic.class);
            return obj;
        } catch (IOException e) {
            e.printStackTrace();
            // On a read failure the caller gets null rather than an exception.
            return null;
        }
    }

    public List<DictBean> getReport_type() {
        return report_type;
    }

    public void setReport_type(List<DictBean> report_type) {
        this.report_type = report_type;
    }

    public List<DictBean> getFraud_type() {
        return fraud_type;
    }

    public void setFraud_type(List<DictBean> fraud_type) {
        this.fraud_type = fraud_type;
    }

    public List<DictBean> getProfession_type() {
        return profession_type;
    }

    public void setProfession_type(List<DictBean> profession_type) {
        this.profession_type = profession_type;
    }

    public List<DictBean> getSzlxArray() {
        return szlxArray;
    }

    public void setSzlxArray(List<DictBean> szlxArray) {
        this.szlxArray = szlxArray;
    }

    public List<DictBean> getJblxArray() {
        return jblxArray;
    }

    public void setJblxArray(List<DictBean> jblxArray) {
        this.jblxArray = jblxArray;
    }
}
