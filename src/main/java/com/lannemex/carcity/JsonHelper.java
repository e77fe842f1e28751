/*
 * Loads the whole regions file once in the constructor into a JSONArray, then answers lookups by
 * scanning it from the start. It returns names in file order, a region id by name and district
 * names by id. If reading or parsing fails, the array stays empty, so names and districts come
 * back empty and ids come back as -1.
 */
package com.lannemex.carcity;

import android.content.Context;
import android.util.Log;

import org.json.JSONArray;
import org.json.JSONObject;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.List;

/**
 * Reads the regions of Uzbekistan and their districts from res/raw/regions.json:
 * [{"id":1,"name":"Toshkent shahri","districts":["Bektemir", ...]}, ...].
 */
public class JsonHelper {

    private JSONArray regions = new JSONArray();

    public JsonHelper(Context context) {
        // Fayl bir marta o'qiladi; o'qib bo'lmasa ro'yxatlar bo'sh qoladi
        try (InputStream inputStream = context.getResources().openRawResource(R.raw.regions)) {
            // The raw resource is copied in 4096-byte chunks and decoded as UTF-8 only at the end,
            // so multibyte letters split across chunks are still read correctly.
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            byte[] buffer = new byte[4096];
            int n;
            while ((n = inputStream.read(buffer)) != -1) {
                out.write(buffer, 0, n);
            }
            regions = new JSONArray(out.toString("UTF-8"));
        } catch (Exception e) {
            Log.e("JsonHelper", "regions.json o'qishda xatolik", e);
        }
    }

    // Viloyatlar nomlari, fayldagi tartibda
    public List<String> getRegionsFromRaw() {
        List<String> names = new ArrayList<>();
        for (int i = 0; i < regions.length(); i++) {
            names.add(regions.optJSONObject(i).optString("name"));
        }
        return names;
    }

    // Nomi bo'yicha viloyat id si; topilmasa -1
    public int getRegionIdByName(String name) {
        for (int i = 0; i < regions.length(); i++) {
            JSONObject region = regions.optJSONObject(i);
            if (region.optString("name").equals(name)) {
                // The first match wins; a region without an "id" key yields 0 from optInt, not -1.
                return region.optInt("id");
            }
        }
        return -1;
    }

    // Viloyat id si bo'yicha tumanlar; noma'lum id uchun bo'sh ro'yxat
    public List<String> getDistrictsByRegionId(int id) {
        List<String> districts = new ArrayList<>();
        for (int i = 0; i < regions.length(); i++) {
            JSONObject region = regions.optJSONObject(i);
            // Every region with this id contributes, so duplicate ids would merge their districts;
            // a missing "districts" array adds nothing.
            if (region.optInt("id") == id) {
                JSONArray names = region.optJSONArray("districts");
                for (int j = 0; names != null && j < names.length(); j++) {
                    districts.add(names.optString(j));
                }
            }
        }
        return districts;
    }
}
