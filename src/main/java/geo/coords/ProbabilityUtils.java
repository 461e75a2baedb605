package geo.coords;

import com.tencent.gaya.foundation.internal.Logger2;

import java.util.Arrays;

/**
 * 概率判断
 */
public class ProbabilityUtils {

    /**
     * Returns Double.MAX_VALUE as a "missing" sentinel for null input, a length mismatch, or any
     * MAX_VALUE feature.
     */
    public static double sigmoidScore(double[] feature, double[] coe) {

        // short circuit for MAX_VALUE (missing) input.
        double ret = Double.MAX_VALUE;
        if (feature == null || coe == null || feature.length != coe.length) {
            return ret;
        }

        double score = 0;
        for (int i = 0; i < feature.length; i++) {

            if (feature[i] == Double.MAX_VALUE) {
                return Double.MAX_VALUE;
            }

            score += feature[i] * coe[i];
        }

        ret = 1 / (1 + Math.exp(-score));
        return ret;
    }

    public static double scoreWithWeights(double[] feature) {

        double[] weights = new double[]{
                0.000000
                , 4.46942237834
                , -0.141143308379
                , -1.78516690656
                , 14.9930081194
                , 0.000000
                , -7.56929552023
                , -12.2476922607
                , 5.93971377386
                , 5.54771776159
                , -3.58116214389
                , 0.000000
                , -4.06138175694
                , -2.27290230629
                , 4.35468154697
                , 0.000000
                , 1.23933079298
                , -2.17777150703
                , 10.8984612875
                , 2.87148778962
                , -5.13893102538
                , 0.000000
                , -0.393609040066
                , -1.27710926597
                , -4.67090801023
        };

        // Weights are positional; the feature vector must have exactly 25 entries.
        if (25 != feature.length) {
            Logger2.log("InOutMathUtils", "get prob err");
            return Double.MAX_VALUE;
        }

        return sigmoidScore(feature, weights);

    }

    /**
     * Median that ignores MAX_VALUE entries. These sort to the end, so scanning backwards skips
     * them. If every entry is missing, the result is MAX_VALUE. Example: {3, 1, MAX} gives 2.
     */
    public static double median(double[] input) {

        double[] dump = input.clone();

        Arrays.sort(dump);
        for (int i = dump.length - 1; i >= 0; i--) {
            if (dump[i] == Double.MAX_VALUE) {
                continue;
            }
            int len = i + 1; // length of dump
            if (len % 2 == 0) {
                return (dump[i - len / 2] + dump[i - len / 2 + 1]) / 2;
            } else {
                return dump[i - len / 2];
            }
        }
        return Double.MAX_VALUE;
    }

    /**
     * Expects the 25-slot layout from computeProbabilities. Only slots 0..21 are submodel
     * outputs; the median uses only those, while the loop covers the whole array, including 22..24.
     */
    private static void fillMissingAndNormalize(double[] prob) {
        // fill missing using median and normalize index 22.
        double fillValue = median(Arrays.copyOf(prob, 22));

        int highProbCount = 0;

        // fill missing predicttion using median
        double missingPropCount = 0;
        for (int i = 0; i < prob.length; i++) {
            if (prob[i] == Double.MAX_VALUE) {
                missingPropCount += 1;
                prob[i] = fillValue;
            } else {
                highProbCount += prob[i] > 0.5 ? 1 : 0;
            }
        }

        final int validSubmodelSize = 22 - (int)missingPropCount;
        // Fraction of the 22 submodels that produced output; for example, 2 missing gives 20/22.
        prob[22] = (double)validSubmodelSize / (double) 22;
        // Ratio of outputs above 0.5 to the valid submodels.
        prob[23] = (double) highProbCount/validSubmodelSize;
    }

    /**
     *
     * @param feature
     * @return prob size 25
     */
    public static double[] computeProbabilities(double[] feature) {
        // Needs feature indices 0..15. Slot 24 stays 0 when too many submodels are missing.
        double[] prob = new double[25]; // 0..21 - probability, 22 - normalization factor, 23 - high probability ratio
        double[][] coef = new double[22][];

        // the following should be order dependent.

        coef[0] = new double[]{-9.17207697252, 0.636685487737, 4.67151737515, -3.4163739772};

        coef[1] = new double[]{-8.28499433305, 0.437547053737, 4.9551474744, 5.48380211155, 0.571805551082};

        coef[2] = new double[]{-10.8820075579, 0.190566752167, 3.57610301472, 0.486164782966, -3.08111621919};

        coef[3] = new double[]{-8.97748658899, -0.000815278986647, 4.08452776612, 5.17970822687, 0.455014193476, 0.575793426578};

        coef[4] = new double[]{23.770676448, 0.0924863409986, -3.70386534974};

        coef[5] = new double[]{-7.75345227083, 0.243770833981, -4.67884819274, 4.76246898644, -2.54669734382};

        coef[6] = new double[]{-0.721056501388, 0.241969597297, -4.85802774201, 3.83006178781, -2.66192727849};

        coef[7] = new double[]{15.3531328816, 0.0851027342191, 0.0402955261533, -3.77802353101};

        coef[8] = new double[]{-9.90021646075, 0.252272473134, -5.17071821746, 3.08010097006, 0.0585785535793, -2.68022605019};

        coef[9] = new double[]{-3.71496466963, 0.26738418509, -5.72971733889, 2.20143585378, 0.0682075762409, -2.8381830223};

        coef[10] = new double[]{-3.21772340775, 0.372448630111, 2.65218761799, 23.346710229, 0.0908584124778, -5.59769263222};

        coef[11] = new double[]{-2.71881005596, 0.389543207023, 3.55810084943, -7.96943387098, 0.243611867487, -4.75602550917, 4.7328527671, -5.04915710444};

        coef[12] = new double[]{-3.90455706863, 0.817927320561, 3.7048990082, -0.640182034354, 0.243834431495, -5.00565964901, 3.77722752894, -5.46010255198};

        coef[13] = new double[]{-1.78736679283, 0.209787623389, 3.53116494676, 4.45486536783, 22.902738828, 0.0872156787669, -2.62956000373};

        coef[14] = new double[]{-1.52568916133, 0.290092566535, 4.0465869741, 4.58243854677, -7.80884355523, 0.241907157765, -4.59058653311, 4.49616133773, -1.87257856088};

        coef[15] = new double[]{-2.54823099734, 0.669338944964, 4.13419497773, 4.82901729177, -1.06355405688, 0.242078341171, -4.79820732728, 3.64352061656, -2.03782259501};

        coef[16] = new double[]{-1.10442958221, 0.168678200298, 2.29342355969, 0.288005238084, 21.6386891902, 0.115435944973, -6.05634486898};

        coef[17] = new double[]{-1.74551239604, 0.213979296648, 2.79675092629, 0.375819566997, -3.23728003874, 0.262923127862, -5.13163670848, 3.77723745582, -5.07971503352};

        coef[18] = new double[]{-3.13051621645, 0.347400229548, 2.90639590066, 0.366058709238, 3.6190915444, 0.286515431041, -6.24260016919, 2.89981207919, -5.08517193926};

        coef[19] = new double[]{-0.54676125194, 0.034706736218, 3.13616043588, 4.13704296797, 0.188230322999, 21.6836134357, 0.107222328785, -3.15080050586};

        coef[20] = new double[]{-0.600886182336, 0.135923557898, 3.38549789117, 4.35518791278, 0.309602439102, -3.13636610913, 0.257379256577, -4.93642878761, 3.6449031973, -2.06386407472};

        coef[21] = new double[]{-1.80321394332, 0.287061895687, 3.38501166698, 3.95911174303, 0.300180386329, 3.18158269101, 0.278286014972, -5.94236577552, 2.86037067771, -2.30418869134};

        // Each row ends with a constant 1 bias and must line up index-for-index with coef[i]. A
        // length mismatch yields MAX_VALUE.
        double[][] submodels = new double[][]{
                {feature[10], feature[11], feature[12], 1},
                {feature[10], feature[11], feature[12], feature[13], 1},
                {feature[10], feature[11], feature[12], feature[14], 1},
                {feature[10], feature[11], feature[12], feature[13], feature[14], 1},

                {feature[0], feature[1], 1},
                {feature[2], feature[3], feature[4], feature[5], 1},
                {feature[6], feature[7], feature[8], feature[9], 1},

                {feature[0], feature[1], feature[15], 1},
                {feature[2], feature[3], feature[4], feature[5], feature[15], 1},
                {feature[6], feature[7], feature[8], feature[9], feature[15], 1},

                {feature[10], feature[11], feature[12], feature[0], feature[1], 1},
                {feature[10], feature[11], feature[12], feature[2], feature[3], feature[4], feature[5], 1},
                {feature[10], feature[11], feature[12], feature[6], feature[7], feature[8], feature[9], 1},

                {feature[10], feature[11], feature[12], feature[13], feature[0], feature[1], 1},
                {feature[10], feature[11], feature[12], feature[13], feature[2], feature[3], feature[4], feature[5], 1},
                {feature[10], feature[11], feature[12], feature[13], feature[6], feature[7], feature[8], feature[9], 1},

                {feature[10], feature[11], feature[12], feature[14], feature[0], feature[1], 1},
                {feature[10], feature[11], feature[12], feature[14], feature[2], feature[3], feature[4], feature[5], 1},
                {feature[10], feature[11], feature[12], feature[14], feature[6], feature[7], feature[8], feature[9], 1},

                {feature[10], feature[11], feature[12], feature[13], feature[14], feature[0], feature[1], 1},
                {feature[10], feature[11], feature[12], feature[13], feature[14], feature[2], feature[3], feature[4], feature[5], 1},
                {feature[10], feature[11], feature[12], feature[13], feature[14], feature[6], feature[7], feature[8], feature[9], 1}

        };

        // num_of_submodel_does_not_have_prediciton
        int missingPropCount = 0;
        for (int i = 0; i < submodels.length; i++) {
            prob[i] = sigmoidScore(submodels[i], coef[i]);
            if (prob[i] == Double.MAX_VALUE) {
                missingPropCount += 1;
            }
        }

        if (Logger2.isEnabled()) {
            Logger2.log("InOutMathUtils", "allProbs:"+Arrays.toString(prob));
        }

        // More than 12 missing submodels means fewer than 10 valid, so the raw output is returned
        // without filling.
        if (missingPropCount > 22 - 10) {
            return prob;
        } else {
            // fill missing and normalize
            fillMissingAndNormalize(prob);

            prob[24] = 1; // filtered Feature
            return prob;
        }
    }

}
