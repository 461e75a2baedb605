// Stand-in for QualityConfigManager of Baidu's face sample module (lib_face_platform; a vendor
// download, no registry serves it): the quality thresholds of a grade, from the app's assets.
package com.baidu.lib_face_platform.manager;

import android.content.Context;

import com.baidu.lib_face_platform.model.QualityConfig;

import org.json.JSONObject;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;

/** Holds the quality thresholds in use. */
public final class QualityConfigManager {

    private static final QualityConfigManager INSTANCE = new QualityConfigManager();
    private static final String[] GRADES = {"normal", "loose", "strict"};

    private final QualityConfig config = new QualityConfig();

    public static QualityConfigManager getInstance() { return INSTANCE; }

    /**
     * Reads grade 0 (normal), 1 (loose) or 2 (strict) from assets/quality_config.json, an object
     * with one object of thresholds per grade name; without the file the defaults stay.
     */
    public void readQualityFile(Context context, int qualityGrade) {
        try (InputStream in = context.getAssets().open("quality_config.json")) {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            byte[] buf = new byte[4096];
            for (int n; (n = in.read(buf)) > 0; ) out.write(buf, 0, n);
            JSONObject grade = new JSONObject(out.toString("UTF-8")).optJSONObject(GRADES[qualityGrade]);
            if (grade != null) config.parse(grade);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public QualityConfig getConfig() { return config; }
}
