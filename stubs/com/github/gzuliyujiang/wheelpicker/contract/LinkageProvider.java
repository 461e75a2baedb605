// Stand-in for AndroidPicker's LinkageProvider (com.github.gzuliyujiang.wheelpicker.contract,
// AndroidPicker 4.x; no registry serves it): the data of a three-level linked wheel picker.
package com.github.gzuliyujiang.wheelpicker.contract;

import androidx.annotation.NonNull;

import java.util.List;

/** Data of the three linked wheels: the second level depends on the first, the third on both. */
public interface LinkageProvider {

    int INDEX_NO_FOUND = -1;

    boolean firstLevelVisible();

    boolean thirdLevelVisible();

    @NonNull
    List<?> provideFirstData();

    @NonNull
    List<?> linkageSecondData(int firstIndex);

    @NonNull
    List<?> linkageThirdData(int firstIndex, int secondIndex);

    int findFirstIndex(Object firstValue);

    int findSecondIndex(int firstIndex, Object secondValue);

    int findThirdIndex(int firstIndex, int secondIndex, Object thirdValue);
}
