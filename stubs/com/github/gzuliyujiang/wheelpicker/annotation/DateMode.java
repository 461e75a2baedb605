// Stand-in for AndroidPicker's DateMode (com.github.gzuliyujiang.wheelpicker.annotation,
// AndroidPicker 4.x; no registry serves it).
package com.github.gzuliyujiang.wheelpicker.annotation;

import androidx.annotation.IntDef;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

/** Which of the year, month and day wheels a DateWheelLayout shows. */
@IntDef({DateMode.YEAR_MONTH_DAY, DateMode.YEAR_MONTH, DateMode.MONTH_DAY})
@Retention(RetentionPolicy.SOURCE)
public @interface DateMode {
    int YEAR_MONTH_DAY = 0;
    int YEAR_MONTH = 1;
    int MONTH_DAY = 2;
}
