package geo.coords;

import java.util.ArrayList;
import java.util.Arrays;

/**
 * 常用数学计算方法
 */
public class MathUtils {

    /**
     * Converts a lat/long target into a metric offset from the origin on the WGS84 ellipsoid. Both
     * curvature radii are taken at the origin latitude, so accuracy falls as the offset grows.
     * local needs at least two slots.
     */
    public static void toLocalOffset(double targetLat, double targetLong, double originLat, double originLong, double[] local) {

        // WGS84 长半径a, 第一偏心率平方e2
        double a = 6378137.0;
        double e2 = 0.0066943799901413165;
        double oneMinusE2 = 0.9933056200098587;

        // The curvature depends only on the origin latitude, never on the target.
        double rlat1 = Math.toRadians(originLat);

        double sinLat = Math.sin(rlat1);
        double w0 = 1.0 - sinLat * sinLat * e2;
        // 卯酉圈曲率半径
        double n = a / Math.sqrt(w0);

        // 子午圈曲率半径为 oneMinusE2 * n / w0
        double h0 = (targetLat - originLat) / Math.toDegrees(Math.atan(1.0 / (oneMinusE2 * n / w0)));
        // Degrees per metre along a parallel shrink by cos(lat), so h1 blows up near the poles,
        // where cos(rlat1) tends to 0.
        double h1 = (targetLong - originLong) / Math.toDegrees(Math.atan(1.0 / n / Math.cos(rlat1)));

        // A quarter-turn rotation turns (north, east) into local = (east, -north). Small float
        // residue from cos(PI/2) stays in the result.
        double rotAngle = Math.PI / 2;

        local[0] = Math.cos(rotAngle) * h0 + Math.sin(rotAngle) * h1;
        local[1] = -Math.sin(rotAngle) * h0 + Math.cos(rotAngle) * h1;
    }

    /**
     * Inverse of toLocalOffset for the same origin, using the same curvature radii. coord receives
     * {lat, lng}.
     */
    public static void fromLocalOffset(double dispX, double dispY, double originLat, double originLong, double[] coord) {
        // WGS84 长半径a, 第一偏心率平方e2
        double a = 6378137.0;
        double e2 = 0.0066943799901413165;
        double oneMinusE2 = 0.9933056200098587;

        double rotAngle = Math.PI / 2;

        // This undoes the quarter turn: dispX is east and dispY is negative north, so h0_ = north
        // and h1_ = east.
        double h0_ = Math.cos(rotAngle) * dispX - Math.sin(rotAngle) * dispY;
        double h1_ = Math.sin(rotAngle) * dispX + Math.cos(rotAngle) * dispY;

        double rlat1 = Math.toRadians(originLat);

        double sinLat = Math.sin(rlat1);
        double w0 = 1.0 - sinLat * sinLat * e2;
        // 卯酉圈曲率半径
        double n = a / Math.sqrt(w0);

        // Converts metres back to degrees by multiplying by degrees per metre, the reciprocal of
        // the division in toLocalOffset.
        double lat = originLat + h0_ * Math.toDegrees(Math.atan(1.0 / (oneMinusE2 * n / w0)));
        double lng = originLong + h1_ * Math.toDegrees(Math.atan(1.0 / n / Math.cos(rlat1)));

        coord[0] = lat;
        coord[1] = lng;
    }


    /**
     * 计算均值
     * @param values 输入数据
     * @return 返回均值
     */
    public static double mean(double[] values) {
        double sum = sum(values);
        // An empty array gives 0/0, which is NaN.
        return sum / values.length;
    }

    public static double variance(double[] values) {
        double avg = mean(values);
        return variance(values, avg);
    }

    public static double sum(double[] values) {
        double sum = 0;
        for (double value : values) {
            sum += value;
        }
        return sum;
    }

    public static double sumOfSquares(double... values) {
        double sum = 0;
        for (double value : values) {
            sum += value * value;
        }
        return sum;
    }

    /**
     * Each float is widened before squaring, so the sum of squares is kept in double precision.
     */
    public static double norm(float... values) {
        double sum = 0;
        for (float value : values) {
            sum += (double) value * value;
        }
        return Math.sqrt(sum);
    }

    public static double norm(double... values) {
        double sum = 0;
        for (double value : values) {
            sum += value * value;
        }
        return Math.sqrt(sum);
    }

    /**
     * 计算两个一维向量x和y的点积，返回点积结果的标量值。
     * @param x 一维向量x
     * @param y 一维向量y
     * @return 两向量的点积
     */
    public static double dotProduct(double[] x, double[] y) {
        double result = 0;
        // Iterates over x.length; y must be at least as long.
        for (int i = 0; i < x.length; i++) {
            result += x[i] * y[i];
        }
        return result;
    }

    /**
     * 计算输入数据的方差
     * @param values 输入数据
     * @param avg  输入数据的均值
     * @return 返回方差
     */
    public static double variance(double[] values, double avg) {
        double variance = 0;
        for (int i = 0; i < values.length; i++) {
            variance += (values[i] - avg) * (values[i] - avg);
        }
        // Population variance, dividing by n rather than n-1. An empty array gives NaN.
        return variance/ values.length;
    }

    public static double stdDev(double[] values, double avg) {
        double var = variance(values, avg);
        return Math.sqrt(var);
    }

    /**
     * Finds alternating maxima and minima of the autocorrelation. A maximum is recorded as
     * +(idx+1) and a minimum as -(idx+1); the offset of one keeps lag 0 from losing its sign. An
     * extremum counts only once the curve has moved 0.1 past it.
     */
    private static ArrayList<Integer> findPeaks(double[] accNorm, int searchStart) {
        int accLength = accNorm.length;
        double corrBiasPenalty = 0.1;

        // The window starts one sample after searchStart and wraps around the circular buffer.
        searchStart = (searchStart + 1) % accLength;
        // The shared static buffer is reused between calls, which makes this method and
        // computePeakFeatures not thread-safe.
        if (autoCorr == null || autoCorr.length != accLength) {
            autoCorr = new double[accLength];
        }
        Arrays.fill(autoCorr, 0);

        fillAutoCorrelation(accNorm, searchStart, autoCorr);

        int maxIdx = 0;
        int minIdx = 0;
        boolean searchMax = true;

        //find all major peaks in search window
        ArrayList<Integer> peaks = new ArrayList<>();
        // Only the first 90% of lags are scanned; the largest lags overlap too few samples to
        // count.
        for (int i = 0; i < accLength * 0.9; i++) {
            if (autoCorr[i] > autoCorr[maxIdx]) {
                maxIdx = i;
            }
            if (autoCorr[i] < autoCorr[minIdx]) {
                minIdx = i;
            }

            if (searchMax) {
                if (autoCorr[i] < autoCorr[maxIdx] - corrBiasPenalty) {
                    peaks.add((int)(maxIdx + 1)); // to avoid idx == 0
                    minIdx = i;
                    searchMax = false;
                }
            } else {
                if (autoCorr[i] > autoCorr[minIdx] + corrBiasPenalty) {
                    peaks.add((int)-(minIdx + 1)); // to avoid idx == 0
                    maxIdx = i;
                    searchMax = true;
                }
            }
        }
        return peaks;
    }

    private static double[] autoCorr;
    private static double[] peakFeatures;
    /**
     * Extract peak features.
     * @param accNorm
     * @param searchStart
     * @return one dim double array.
     *             indx 0 - dominant lag estimated from autocorrelation, -1 if none
     *             indx 1 - dominant frequency peak strength,  [0 1]
     */
    public static double[] computePeakFeatures(double[] accNorm, int searchStart) {
        // Peaks alternate max/min, so index 2 is the first maximum after lag 0 and index 4 is the
        // next one.
        ArrayList<Integer> peaks = findPeaks(accNorm, searchStart);

        double domFreqEst = 0;
        double freqStrength = 0;
        int peakSize = peaks.size();
        if (peakSize <= 2) { // no frequency
            domFreqEst = -1;
            freqStrength = 0;
        } else if (peakSize > 2 && peakSize <=4) {// 1 frequency
            int first = Math.abs(peaks.get(2)) - 1;
            domFreqEst = first;
            freqStrength = autoCorr[first];
            // Positive correlations were scaled by 0.1 in correlation(); multiplying by 10
            // restores them, then the result is clamped to [0, 1].
            freqStrength = Math.max(0, Math.min(1, freqStrength * 10));
        } else {
            int first = Math.abs(peaks.get(2)) - 1;
            int second = Math.abs(peaks.get(4)) - 1;
            // The second repetition lies at twice the period, so halving it gives a period
            // estimate averaged over two cycles.
            domFreqEst = second / 2.0;

            freqStrength = Math.max(autoCorr[first], autoCorr[second]);
            freqStrength = Math.max(0, Math.min(1, freqStrength * 10));
        }

        // The same array is returned on every call, so callers must copy it before the next call.
        if (peakFeatures == null) {
            peakFeatures = new double[]{domFreqEst, freqStrength};
        } else {
            peakFeatures[0] = domFreqEst;
            peakFeatures[1] = freqStrength;
        }
        return peakFeatures;
    }

    /**
     *
     * @param input
     * @param searchStart
     * @param outputArray a double array that will be filled
     * @return the outputArray
     */
    private static double[] fillAutoCorrelation(double[] input, int searchStart, double[] outputArray) {
        int accLength = input.length;
        for (int k = 0; k < accLength; k++)
            outputArray[k] = correlation(input, searchStart, input, searchStart + k, accLength - k);
        return outputArray;
    }


    /**
     * Circular correlation of x starting at s1 with y starting at s2.
     * @param x homogeneous signal
     * @param s1 start offset in signal x
     * @param y
     * @param s2 start offset in signal y
     * @param length number of samples
     * @return correlation
     */
    public static double correlation(double x[], int s1, double y[], int s2, int length) {
        double ret = 0.0;

        double sum1 = 0.0;
        double sum1Pow2 = 0.0;
        double sum2 = 0.0;
        double sum2Pow2 = 0.0;

        // Indices wrap modulo each array length, so s2 may run past the end.
        for (int k = 0; k < length; k++) {
            int xIdx = (s1 + k) % (x.length);
            int yIdx = (s2 + k) % (y.length);
            // sum of elements of array x.
            sum1 = sum1 + x[xIdx];

            // sum of square of array elements.
            sum1Pow2 = sum1Pow2 + x[xIdx] * x[xIdx];

            // sum of elements of array y.
            sum2 = sum2 + y[yIdx];

            // sum of square of array elements.
            sum2Pow2 = sum2Pow2 + y[yIdx] * y[yIdx];
        }

        // Here mu1 is the mean of y and mu2 is the mean of x; the names are swapped relative to
        // var1 and var2.
        double mu1 = sum2 / length;
        double mu2 = sum1 / length;
        // standard deviations
        double var1 = Math.sqrt(sum1Pow2/length - mu2 * mu2);
        double var2 = Math.sqrt(sum2Pow2/length - mu1 * mu1);

        sum1 = 0.0;
        for (int k = 0; k < length; k++) {
            int xIdx = (s1 + k) % (x.length);
            int yIdx = (s2 + k) % (y.length);
            sum1 += (x[xIdx] - mu2) * (y[yIdx] - mu1);
        }
        sum1 /= length; // covar

        // A constant segment has zero spread and would divide by zero, so it returns 0.
        if  (var1 == 0.0 || var2 == 0.0) {
            return ret;
        }
        // K.Pearson formula for linear Correlation
        ret = sum1 / (var1 * var2);
        if (ret>0) {
            // Only positive correlations are scaled by 0.1, so a result of 1 becomes 0.1 while
            // negative values stay in [-1, 0].
            ret *= 0.1;// scale down positive correlation
        }
        return ret;
    }

    /**
     * Both angles are in Degree<br>
     * @param a1 the fist angle
     * @param a2 the second angle
     * @return signed angle difference
     */
    public static double angleDifference(double a1, double a2) {
        double delDegree = a1 - a2;
        // Assumes both inputs lie within 360 degrees of each other. One wrap maps the result into
        // [-180, 180]; for example, 350 - 10 = 340 becomes -20.
        if (Math.abs(delDegree) > 180) {
            if (delDegree > 0)
                delDegree = delDegree - 360;
            else
                delDegree = delDegree + 360;
        }
        return delDegree;
    }

    /**
     * Normalize radian to [-PI,+PI]
     * @param radian angle in radians
     * @return [-PI,PI]
     */
    public static double normalizeAngle(double radian) {
        // Java's % keeps the sign of the dividend, so the remainder lies in (-2PI, 2PI) and both
        // sides still need folding.
        radian = radian % (2 * Math.PI);
        if (radian > Math.PI) {
            radian = radian - 2 * Math.PI;
        } else if (radian < -Math.PI) {
            radian = radian + 2 * Math.PI;
        }
        return radian;
    }
}
