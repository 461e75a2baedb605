/*
 * Defines mutable configuration objects for map display layers, one nested class per layer kind,
 * each built on a shared base holding a main type, a subtype, a zoom-level range, a priority band
 * and flags for visibility, clicking and avoidance. Each subclass constructor first calls the base
 * constructor, which resets every public base field to a fixed default. It then overwrites the
 * fields that differ for its layer, and callers may change any public field afterwards. Most
 * classes override equals and hashCode so that two configs can be compared field by field. Each
 * hashCode picks one of two formulas by the Android SDK level, so hash values from different
 * devices are not comparable.
 */
package com.tencent.pangu.mapbiz.api.layer;

import android.os.Build;
import android.text.TextUtils;

import java.util.ArrayList;
import java.util.Objects;

/**
 * Holds no state of its own; every config type is a public static nested class, so it can be
 * created without an outer instance, as in new MapLayerConfig.RouteLayerConfig().
 */
public class MapLayerConfig {
    //共用配置项
    public static class LayerBaseConfig{
        //各层的主副类型
        public int mainType = -1;
        public int subType = -1;
        //是否可用
        public boolean enabled = true;
        //是否可见
        public boolean visible = true;
        //是否避让其他元素
        public boolean needAvoidOthers = true;
        //是否避让线路 默认为false
        public boolean needAvoidRoute = false;
        //避让线路的策略类型
        public int avoidRouteType = 1;
        //是否可点击
        public boolean isClickable = false;
        //可显示的最小缩放级别
        public int minDisplayLevel = 10;
        //可显示的最大缩放级别
        public int maxDisplayLevel = 30;
        //可显示的最小优先级，与maxDisplayPriority配对使用
        public int minDisplayPriority = 0;
        //可显示的最大优先级，与minDisplayPriority配对使用
        public int maxDisplayPriority = 0;
        //与其他分层的边界距离
        public int minMarginWithOthers = 0;
        //true：和全局配置同步变化 false：和全局配置无关
        public boolean enableChangeByMapMode = true;
        //总览图下是否显示
        public boolean visibleInOverviewMap = true;
        //是否开启debug
        private boolean debug_enable = false;

        /**
         * Re-assigns each public field to the same value its initializer already gave it, so every
         * subclass starts from one known baseline before its own constructor body changes fields.
         * The private debug flag is not touched here and stays false, and no setter for it exists
         * in this class.
         */
        public LayerBaseConfig(
                int mainType,
                int subType){
            this.mainType = mainType;
            this.subType = subType;

            this.enabled = true;
            this.visible = true;
            this.needAvoidOthers = true;
            this.needAvoidRoute = false;
            this.avoidRouteType = 1;
            this.isClickable = false;
            this.minDisplayLevel = 10;
            this.maxDisplayLevel = 30;
            this.maxDisplayPriority = 0;
            this.minDisplayPriority = 0;
            this.minMarginWithOthers = 0;
            this.enableChangeByMapMode = true;
            this.visibleInOverviewMap = true;
        }

        /**
         * Compares every base field, the private debug flag included, using instanceof. Any
         * LayerBaseConfig subclass instance can pass this check, and subclasses add their own
         * fields after calling this method.
         */
        @Override
        public boolean equals(Object o) {
            if (this == o) return true;
            if (!(o instanceof LayerBaseConfig)) return false;
            LayerBaseConfig that = (LayerBaseConfig) o;
            return mainType == that.mainType &&
                    subType == that.subType &&
                    enabled == that.enabled &&
                    visible == that.visible &&
                    needAvoidOthers == that.needAvoidOthers &&
                    needAvoidRoute == that.needAvoidRoute &&
                    avoidRouteType == that.avoidRouteType &&
                    isClickable == that.isClickable &&
                    minDisplayLevel == that.minDisplayLevel &&
                    maxDisplayLevel == that.maxDisplayLevel &&
                    minDisplayPriority == that.minDisplayPriority &&
                    maxDisplayPriority == that.maxDisplayPriority &&
                    minMarginWithOthers == that.minMarginWithOthers &&
                    enableChangeByMapMode == that.enableChangeByMapMode &&
                    debug_enable == that.debug_enable &&
                    visibleInOverviewMap == that.visibleInOverviewMap;
        }

        /**
         * Each field is mutable and public, and every field takes part in the hash. Changing a
         * field while the object sits in a HashMap or HashSet moves it to a different bucket, so
         * lookups can miss it.
         */
        @Override
        public int hashCode() {
            // The two branches give different numbers for the same fields. Objects.hash starts
            // from 1 and hashes booleans as 1231 or 1237. For mainType 1 and subType -1 alone it
            // gives 31*(31*1+1)-1 = 991, while the manual path below gives 30.
            if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT){
                return Objects.hash(mainType, subType, enabled, visible, needAvoidOthers, needAvoidRoute, avoidRouteType, isClickable, minDisplayLevel, maxDisplayLevel, minDisplayPriority, maxDisplayPriority, minMarginWithOthers, enableChangeByMapMode, debug_enable);
            }
            // Manual 31-multiplier chain with booleans mapped to 1 or 0. For mainType 1, subType
            // -1 and enabled true: result 1, then 31*1-1 = 30, then 31*30+1 = 931. Integer
            // overflow wraps silently, so the final value can be negative.
            int result = mainType;
            result = 31 * result + subType;
            result = 31 * result + (enabled ? 1 : 0);
            result = 31 * result + (visible ? 1 : 0);
            result = 31 * result + (needAvoidOthers ? 1 : 0);
            result = 31 * result + (needAvoidRoute ? 1 : 0);
            result = 31 * result + avoidRouteType;
            result = 31 * result + (isClickable ? 1 : 0);
            result = 31 * result + minDisplayLevel;
            result = 31 * result + maxDisplayLevel;
            result = 31 * result + minDisplayPriority;
            result = 31 * result + maxDisplayPriority;
            result = 31 * result + minMarginWithOthers;
            result = 31 * result + (enableChangeByMapMode ? 1 : 0);
            result = 31 * result + (debug_enable ? 1 : 0);
            result = 31 * result + (visibleInOverviewMap ? 1 : 0);
            return result;
        }
    }

    /**
     * Config for the locator layer with main type 0. It adds settings for following in the
     * overview map, skew, and pausing or throttling location updates.
     */
    public static class LocatorLayerConfig extends LayerBaseConfig {
        public int mapScaleLevelForOverviewFollow = 18; //总览跟随 默认18
        public boolean enableOverviewMapAnimation = true; //总览下开启定位动画
        public boolean headingUpForOverviewFollow = true; //跟随模式下车头方向朝上
        /**
         * Float fields are compared with Float.compare in equals, so a NaN here still equals
         * another NaN, and 0.0f and -0.0f count as different.
         */
        public float maxSkew = -1f;  //默认-1

        public boolean pauseLocationUpdate = false; //是否暂停定位更新
        /**
         * Not re-assigned in the constructor, so it keeps 42 from its initializer; equals and
         * hashCode both include it.
         */
        public int locatorUpdateWithoutAnimationDistance = 42;//尾灯更新距离阈值

        /**
         * Widens the zoom range to 0..30 and collapses the priority band to the single value
         * 100000, the largest priority value set anywhere in this file. The base zoom minimum of
         * 10 would otherwise hide the layer when zoomed out.
         */
        public LocatorLayerConfig(){
            super(0,-1);
            this.minDisplayLevel = 0; //最小缩放级别 默认0
            this.maxDisplayLevel = 30;//最大缩放等级 默认30
            // Min and max priority are equal here, so the band is one value rather than a range.
            this.minDisplayPriority = 100000;//最小优先级
            this.maxDisplayPriority = 100000;//最大优先级
            this.mapScaleLevelForOverviewFollow = 18;
            this.maxSkew = -1f;
            pauseLocationUpdate = false;
        }

        /**
         * Checks the locator type first, then every base field through super.equals, then the
         * locator fields.
         */
        @Override
        public boolean equals(Object o) {
            if (this == o) return true;
            if (!(o instanceof LocatorLayerConfig)) return false;
            if (!super.equals(o)) return false;
            LocatorLayerConfig that = (LocatorLayerConfig) o;
            return mapScaleLevelForOverviewFollow == that.mapScaleLevelForOverviewFollow &&
                    enableOverviewMapAnimation == that.enableOverviewMapAnimation &&
                    headingUpForOverviewFollow == that.headingUpForOverviewFollow &&
                    Float.compare(that.maxSkew, maxSkew) == 0 &&
                    pauseLocationUpdate == that.pauseLocationUpdate &&
                    locatorUpdateWithoutAnimationDistance == that.locatorUpdateWithoutAnimationDistance;
        }

        /**
         * Float.valueOf(maxSkew).hashCode() follows the same bit-based equality as Float.compare
         * in equals, so configs that compare equal also hash equal on this path.
         */
        @Override
        public int hashCode() {
            if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT){
                // The base hash is fed in as the first element, so any base field change also
                // changes this result.
                return Objects.hash(super.hashCode(), mapScaleLevelForOverviewFollow, enableOverviewMapAnimation, headingUpForOverviewFollow, maxSkew, pauseLocationUpdate, locatorUpdateWithoutAnimationDistance);
            }
            int result = super.hashCode();
            result = 31 * result + mapScaleLevelForOverviewFollow;
            result = 31 * result + (enableOverviewMapAnimation ? 1 : 0);
            result = 31 * result + (headingUpForOverviewFollow ? 1 : 0);
            result = 31 * result + Float.valueOf(maxSkew).hashCode();
            result = 31 * result + (pauseLocationUpdate ? 1 : 0);
            result = 31 * result + locatorUpdateWithoutAnimationDistance;
            return result;
        }
    }

    /**
     * Config for the route line layer with main type 1. It adds a second turn arrow switch, an
     * animation switch with its duration, and outdoor route visibility.
     */
    public static class RouteLayerConfig extends LayerBaseConfig{
        public boolean needShowSecondTurnArrow = false; //显示第二个转向箭头
        public boolean drawRouteWithAnimationEnable = false; //是否开启线路动画
        public boolean outdoorRouteVisible = true;
        public float drawRouteWithAnimationTime = 0.3f; //动画时长

        /**
         * The route layer is the only one here that turns isClickable on in its constructor. It
         * spans zoom 0..30 with the priority band 34000..35000.
         */
        public RouteLayerConfig(){
            super(1,-1);
            this.minDisplayLevel = 0; //最小缩放级别 默认0
            this.maxDisplayLevel = 30;//最大缩放等级 默认30
            this.minDisplayPriority = 34000;//最小优先级
            this.maxDisplayPriority = 35000;//最大优先级
            this.isClickable = true;
        }

        /**
         * Includes the float animation time through Float.compare, so 0.3f and a value computed to
         * a nearby float are not equal.
         */
        @Override
        public boolean equals(Object o) {
            if (this == o) return true;
            if (!(o instanceof RouteLayerConfig)) return false;
            if (!super.equals(o)) return false;
            RouteLayerConfig that = (RouteLayerConfig) o;
            return needShowSecondTurnArrow == that.needShowSecondTurnArrow &&
                    drawRouteWithAnimationEnable == that.drawRouteWithAnimationEnable &&
                    outdoorRouteVisible == that.outdoorRouteVisible &&
                    Float.compare(that.drawRouteWithAnimationTime, drawRouteWithAnimationTime) == 0;
        }

        @Override
        public int hashCode() {
            if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT){
                // Objects.hash boxes each argument; the boolean fields hash as 1231 or 1237 on
                // this path instead of the 1 or 0 used below.
                return Objects.hash(super.hashCode(), needShowSecondTurnArrow, drawRouteWithAnimationEnable, outdoorRouteVisible, drawRouteWithAnimationTime);
            }
            int result = super.hashCode();
            result = 31 * result + (needShowSecondTurnArrow ? 1 : 0);
            result = 31 * result + (drawRouteWithAnimationEnable ? 1 : 0);
            result = 31 * result + (outdoorRouteVisible ? 1 : 0);
            result = 31 * result + Float.valueOf(drawRouteWithAnimationTime).hashCode();
            return result;
        }
    }

    /**
     * 路线伴随图层配置类
     */
    public static class RouteCompanionLayerConfig extends LayerBaseConfig {
        /**
         * Plain int with no checked range; it defaults to 0 and takes part in equals and hashCode.
         */
        public int sceneType = 0;

        /**
         * Main type 5. It keeps the base zoom minimum of 10 and turns on route avoidance, but
         * leaves avoidRouteType at the base value 1, unlike the route name and traffic layers,
         * which set 0.
         */
        public RouteCompanionLayerConfig() {
            super(5, -1);
            this.minDisplayLevel = 10;            //最小缩放级别 默认10
            this.maxDisplayLevel = 30;            //最大缩放等级 默认30
            this.minDisplayPriority = 46000;     //最小优先级
            this.maxDisplayPriority = 47000;      //最大优先级
            this.needAvoidRoute = true;           //是否避让线路
        }

        /**
         * Adds only sceneType to the base comparison.
         */
        @Override
        public boolean equals(Object o) {
            if (this == o) return true;
            if (!(o instanceof RouteCompanionLayerConfig)) return false;
            if (!super.equals(o)) return false;
            RouteCompanionLayerConfig that = (RouteCompanionLayerConfig) o;
            return sceneType == that.sceneType;
        }

        @Override
        public int hashCode() {
            if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT){
                return Objects.hash(super.hashCode(), sceneType);
            }
            // One extra step of the same chain: a base hash of 100 with sceneType 2 gives 31*100+2
            // = 3102. Objects.hash(100, 2) above would give 31*(31+100)+2 = 4063.
            return 31 * super.hashCode() + this.sceneType;
        }
    }

    /**
     * 目的地名称配置类
     */
    public static class DestNameEtaLayerConfig extends LayerBaseConfig {
        public boolean showArriveTime = true;

        /**
         * Main type 8. Unlike most layers, this one starts disabled, so a caller must set enabled
         * to true for it to take effect. It also opts out of avoiding other layers.
         */
        public DestNameEtaLayerConfig() {
            super(8, -1);
            this.enabled = false;
            this.minDisplayLevel = 0;           //最小缩放级别 默认0
            this.maxDisplayLevel = 30;          //最大缩放等级 默认30
            this.minDisplayPriority = 80000;    //最小优先级
            this.maxDisplayPriority = 81000;    //最大优先级
            this.needAvoidOthers = false;       //是否避让分层 不避让
        }

        /**
         * Adds only showArriveTime to the base comparison.
         */
        @Override
        public boolean equals(Object o) {
            if (this == o) return true;
            if (!(o instanceof DestNameEtaLayerConfig)) return false;
            if (!super.equals(o)) return false;
            DestNameEtaLayerConfig that = (DestNameEtaLayerConfig) o;
            return showArriveTime == that.showArriveTime;
        }

        @Override
        public int hashCode() {
            if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT){
                return Objects.hash(super.hashCode(), showArriveTime);
            }
            // Maps showArriveTime to 1 or 0 on the pre-KitKat path, so the two results differ by
            // exactly 1 for equal base hashes.
            return 31 * super.hashCode() + (this.showArriveTime ? 1 : 0);
        }
    }

    /**
     * 路线标签配置类
     */
    public static class RouteLabelLayerConfig extends LayerBaseConfig {

        /**
         * Main type 9, disabled by default. It declares no fields and does not override equals or
         * hashCode, so two instances compare by base fields alone.
         */
        public RouteLabelLayerConfig() {
            super(9, -1);
            this.enabled = false;                 //默认不启用
            this.minDisplayLevel = 0;            //最小缩放级别 默认0
            this.maxDisplayLevel = 30;           //最大缩放等级 默认30
            this.minDisplayPriority = 46000;     //最小优先级
            this.maxDisplayPriority = 47000;     //最大优先级
        }
    }

    /**
     * 巡航配置类
     */
    public static class CruiseLayerConfig extends LayerBaseConfig {

        /**
         * Main type 7, with a zoom minimum of 12, two levels above the base default. It also
         * inherits base equality and hashing unchanged.
         */
        public CruiseLayerConfig() {
            super(7, -1);
            this.minDisplayLevel = 12;          //最小缩放级别 默认12
            this.maxDisplayLevel = 30;          //最大缩放等级 默认30
            this.minDisplayPriority = 10000;    //最小优先级
            this.maxDisplayPriority = 11000;    //最大优先级
        }
    }

    /**
     * Marker配置类
     */
    public static class MarkerLayerConfig extends LayerBaseConfig {
        /**
         * Field initializers in this class run after the base constructor returns and before the
         * switch below. The values InitLayerConfig writes therefore overwrite these defaults
         * rather than being overwritten by them.
         */
        public boolean needShowName = true;         // 是否显示名称

        public boolean needShowNameWithAnnotation = true;   //与底图标注一起显示

        /**
         * Defaults match the values the shorter InitLayerConfig overload passes (3 and -1), so
         * each listed case leaves these two fields unchanged.
         */
        public int showLightCountNaviFollow = 3;
        public int showLightCountNaviOther = -1;

        /**
         * Main type 6; the subtype selects one preset of zoom range, priority band and name and
         * avoidance flags. An unrecognised subtype falls to default and keeps the base values, for
         * example zoom 10..30 and priority 0..0.
         */
        public MarkerLayerConfig(int subType) {
            super(6, subType);
            // Each case sets the whole preset through one InitLayerConfig call, so adding a
            // subtype means adding a case with all eleven values in the parameter order of that
            // method.
            switch (subType) {
                case 0: {
                    //0-30,22000-23000
                    InitLayerConfig(0, 30, 22000, 23000,
                            false, 0, true,
                            false, false, true, true);
                }
                break;
                // Same flags as subtype 0, but with the priority band 64000..65000 over zoom
                // 0..30.
                case 1: {
                    InitLayerConfig(0,30,64000,65000,
                            false,0,true,false,
                            false,true,true);
                }
                break;
                case 2: {
                    //0-30,28000-29000
                    InitLayerConfig(0, 30, 28000, 29000,
                            false, 0, true,
                            false, false, true, true);
                }
                break;
                case 3: {
                    //0-30,58000-59000
                    InitLayerConfig(0, 30, 58000, 59000,
                            false, 0, true,
                            false, false, true, true);
                }
                break;
                // Differs from subtypes 0 to 3 by passing needShowName true, the eighth argument.
                case 4: {
                    //0-30,80000-81000
                    InitLayerConfig(0, 30, 80000, 81000,
                            false, 0, true,
                            true, false, true, true);
                }
                break;
                case 5: {
                    //12-30,81000-82000
                    InitLayerConfig(12, 30, 81000, 82000,
                            false, 0, true,
                            false, false, true, true);
                }
                break;
                // From this case on, some presets pass needAvoidOthers true, so these markers take
                // part in avoidance with other layers, unlike subtypes 0 to 5.
                case 6: {
                    //12-30,40000-41000
                    InitLayerConfig(12, 30, 40000, 41000,
                            true, 0, true,
                            false, false, true, true);
                }
                break;
                case 7: {
                    //10-30,76000-78000
                    InitLayerConfig(10, 30, 76000, 78000,
                            true, 0, true, false,
                            false, true, true);
                }
                break;
                // Subtypes 8 and 9 fall through to one shared preset. It is the only one here that
                // passes needShowNameWithAnnotation false, the tenth argument.
                case 8:
                case 9: {
                    //9-30,52000-53000
                    InitLayerConfig(9,30,52000,53000,
                            false,0,true,
                            true,false,false,true);
                }
                break;
                // Reuses the priority band of subtype 6 but starts at zoom 19, so these markers
                // appear only at close zoom levels.
                case 1006: {
                    //19-30,40000-41000
                    InitLayerConfig(19, 30, 40000, 41000,
                            true, 0, true,
                            false, false, true, true);
                }
                break;
                // Leaves all base defaults and field initializers in place; no exception is raised
                // for an unknown subtype.
                default:
                    break;
            }
        }

        /**
         * Full form that writes every preset value, including the two light-count fields. Being
         * private, it is reachable only from this class, so presets can be chosen only through the
         * constructor's subtype.
         */
        private void InitLayerConfig(int minDisplayLevel,
                                     int maxDisplayLevel,
                                     int minDisplayPriority,
                                     int maxDisplayPriority,
                                     boolean needAvoidOthers,
                                     int minMarginWithOthers,
                                     boolean enableChangeByMapMode,
                                     boolean needShowName,
                                     boolean needAvoidRoute,
                                     boolean needShowNameWithAnnotation,
                                     boolean visible,
                                     int showLightCountNaviFollow,
                                     int showLightCountNaviOther) {
            this.minDisplayLevel = minDisplayLevel;
            this.maxDisplayLevel = maxDisplayLevel;
            this.minDisplayPriority = minDisplayPriority;                   //优先级
            this.maxDisplayPriority = maxDisplayPriority;                   //优先级
            this.needAvoidOthers = needAvoidOthers;                         //是否避让其他分层
            this.minMarginWithOthers = minMarginWithOthers;                 //与其他分层的边界距离（未指定时传默认值0）
            this.enableChangeByMapMode = enableChangeByMapMode;             //是否跟随地图模式变化
            this.needShowName = needShowName;                               //是否展示名称
            this.needAvoidRoute = needAvoidRoute;                           //是否避让线路
            this.needShowNameWithAnnotation = needShowNameWithAnnotation;   //与底图标注一起显示
            this.visible = visible;                                         //分层是否对外显示
            this.showLightCountNaviFollow = showLightCountNaviFollow;
            this.showLightCountNaviOther = showLightCountNaviOther;
        }

        /**
         * Shorter overload used by each constructor case; it forwards to the full form with light
         * counts 3 and -1. Those equal the field defaults, so calling it leaves those two fields
         * as they were.
         */
        private void InitLayerConfig(int minDisplayLevel,
                                     int maxDisplayLevel,
                                     int minDisplayPriority,
                                     int maxDisplayPriority,
                                     boolean needAvoidOthers,
                                     int minMarginWithOthers,
                                     boolean enableChangeByMapMode,
                                     boolean needShowName,
                                     boolean needAvoidRoute,
                                     boolean needShowNameWithAnnotation,
                                     boolean visible) {
            InitLayerConfig(minDisplayLevel,
                    maxDisplayLevel,
                    minDisplayPriority,
                    maxDisplayPriority,
                    needAvoidOthers,
                    minMarginWithOthers,
                    enableChangeByMapMode,
                    needShowName,
                    needAvoidRoute,
                    needShowNameWithAnnotation,
                    visible,
                    3,
                    -1);
        }

        /**
         * Adds the name flags and both light counts to the base comparison.
         */
        @Override
        public boolean equals(Object o) {
            if (this == o) return true;
            if (!(o instanceof MarkerLayerConfig)) return false;
            if (!super.equals(o)) return false;
            MarkerLayerConfig that = (MarkerLayerConfig) o;
            return needShowName == that.needShowName &&
                    needShowNameWithAnnotation == that.needShowNameWithAnnotation &&
                    showLightCountNaviFollow == that.showLightCountNaviFollow &&
                    showLightCountNaviOther == that.showLightCountNaviOther;
        }

        /**
         * Both hash paths include the same four marker fields, in the same order as equals
         * compares them.
         */
        @Override
        public int hashCode() {
            if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT){
                return Objects.hash(super.hashCode(), needShowName, needShowNameWithAnnotation, showLightCountNaviFollow, showLightCountNaviOther);
            }
            int result = super.hashCode();
            result = 31 * result + (needShowName ? 1 : 0);
            result = 31 * result + (needShowNameWithAnnotation ? 1 : 0);
            result = 31 * result + showLightCountNaviFollow;
            result = 31 * result + showLightCountNaviOther;
            return result;
        }

        /**
         * Builds a single-line description from public base fields and marker fields; the private
         * debug flag is not printed.
         */
        @Override
        public String toString() {
            StringBuilder sb = new StringBuilder();
            sb.append("MarkerLayerConfig{mainType=").append(mainType).append(", ");
            sb.append("subType=").append(subType).append(", ");
            sb.append("enabled=").append(enabled).append(", ");
            sb.append("visible=").append(visible).append(", ");
            sb.append("needAvoidOthers=").append(needAvoidOthers).append(", ");
            sb.append("needAvoidRoute=").append(needAvoidRoute).append(", ");
            sb.append("avoidRouteType=").append(avoidRouteType).append(", ");
            sb.append("isClickable=").append(isClickable).append(", ");
            sb.append("minDisplayLevel=").append(minDisplayLevel).append(", ");
            sb.append("maxDisplayLevel=").append(maxDisplayLevel).append(", ");
            sb.append("minDisplayPriority=").append(minDisplayPriority).append(", ");
            sb.append("maxDisplayPriority=").append(maxDisplayPriority).append(", ");
            sb.append("minMarginWithOthers=").append(minMarginWithOthers).append(", ");
            sb.append("enableChangeByMapMode=").append(enableChangeByMapMode).append(", ");
            sb.append("needShowName=").append(needShowName).append(", ");
            sb.append("needShowNameWithAnnotation=").append(needShowNameWithAnnotation).append(", ");
            sb.append("showLightCountNaviFollow=").append(showLightCountNaviFollow).append(", ");
            sb.append("showLightCountNaviOther=").append(showLightCountNaviOther).append("}");
            return sb.toString();
        }
    }

    /**
     * 路线名称分层 配置类
     */
    public static class RouteNameLayerConfig extends LayerBaseConfig {
        /**
         * Accepts only layer types 3 and 103, which differ only in the zoom minimum (10 or 19).
         * The base constructor has already run with the given type when the check fails, but the
         * half-built object is never returned.
         */
        public RouteNameLayerConfig(int layerType) {
            super(layerType, -1);
            if(layerType == 3){
                this.minDisplayLevel = 10;                  //最小缩放级别 默认10
                this.maxDisplayLevel = 30;                  //最大缩放等级 默认30
            } else if(layerType == 103){
                this.minDisplayLevel = 19;                  //最小缩放级别 默认19
                this.maxDisplayLevel = 30;                  //最大缩放等级 默认30
            } else {
                // Any other value, such as 4, throws here, so callers must pass one of the two
                // supported types or use the no-argument constructor.
                throw new IllegalArgumentException(" layer_type error,only MapLayerDefine.LayerTypeConstants.RouteName or MapLayerDefine.LayerTypeConstants.HDRouteName::"+layerType);
            }
            // Applied to both accepted types: priority band 52000..53000 with route avoidance
            // turned on.
            this.minDisplayPriority = 52000;     //最小优先级
            this.maxDisplayPriority = 53000;      //最大优先级
            this.needAvoidRoute = true;           //是否避让线路
            this.avoidRouteType = 0;              //完全避让路线
        }
        /**
         * Delegates with type 3, giving zoom 10..30.
         */
        public RouteNameLayerConfig() {
            this(3);
        }
    }

    public static class RouteTrafficLayerConfig extends LayerBaseConfig {
        /**
         * Accepts only 4 (zoom from 9) or 104 (zoom from 19) and throws IllegalArgumentException
         * otherwise; both share the priority band 49000..50000.
         */
        public RouteTrafficLayerConfig(int layerType) {
            super(layerType, -1);
            if(layerType == 4){
                this.minDisplayLevel = 9;                   //最小缩放级别 默认9
                this.maxDisplayLevel = 30;                  //最大缩放等级 默认30
            } else if(layerType == 104) {
                this.minDisplayLevel = 19;                   //最小缩放级别 默认19
                this.maxDisplayLevel = 30;                  //最大缩放等级 默认30
            } else {
                throw new IllegalArgumentException(" layer_type error,only MapLayerDefine.LayerTypeConstants.RouteTraffic or MapLayerDefine.LayerTypeConstants.HDRouteTraffic::"+layerType);
            }

            this.minDisplayPriority = 49000;     //最小优先级
            this.maxDisplayPriority = 50000;      //最大优先级
            this.needAvoidRoute = true;           //是否避让线路
            this.avoidRouteType = 0;              //完全避让路线
        }

        /**
         * Delegates with type 4, giving zoom 9..30.
         */
        public RouteTrafficLayerConfig(){
            this(4);
        }
    }

    /**
     * Config for camera layers. It adds flags for enlarged cameras and remaining-distance display,
     * plus a nested base config for small cameras.
     */
    public static class CameraLayerConfig extends  LayerBaseConfig {
        // 电子眼配置项

        public boolean needEnlargeCamera = true;
        public boolean needEnlargeAnimation = true;
        public boolean showRemainDistanceForLarge = true;
        public boolean showRemainDistanceForWithText = false;
        public boolean showRemainDistanceForWithoutText = false;
        public boolean showRemainDistanceForSpeedTest = false;
        //小型电子眼的配置
        public LayerBaseConfig smallCameraConfig;


        /**
         * Accepts layer type 2 or 102 and throws otherwise. Only type 2 sets route avoidance true;
         * type 102 keeps the base value false, and both keep needAvoidOthers true from the base.
         */
        public CameraLayerConfig(int layerType) {
            super(layerType, -1);
            if(layerType == 2) {
                this.minDisplayLevel = 9;                   //最小缩放级别 默认9
                this.maxDisplayLevel = 30;                  //最大缩放等级 默认30
                this.needAvoidOthers = true;                //是否避让分层
                this.needAvoidRoute = true;               //是否避让路线
            } else if(layerType == 102){
                // This branch sets only the zoom range, so every other field keeps the base
                // constructor's value.
                this.minDisplayLevel = 19;                   //最小缩放级别 默认19
                this.maxDisplayLevel = 30;                  //最大缩放等级 默认30
            } else {
                throw new IllegalArgumentException("layerType only is MapLayerDefine.LayerTypeConstants.SDCamera or MapLayerDefine.LayerTypeConstants.HDCamera:"+layerType);
            }
            // Shared by both accepted types and set after the branch, so the main camera band is
            // always 82000..83000.
            this.minDisplayPriority = 82000;     //最小优先级
            this.maxDisplayPriority = 83000;      //最大优先级
            // The small-camera config gets the same main type as this layer. It has its own zoom
            // 9..30 and a lower priority band, 61000..62000, and it is a separate object that
            // callers may replace or set to null.
            LayerBaseConfig smallCameraConfig1 = new LayerBaseConfig(layerType, -1);
            smallCameraConfig = smallCameraConfig1;
            smallCameraConfig1.minDisplayLevel = 9;
            smallCameraConfig1.maxDisplayLevel = 30;
            smallCameraConfig1.minDisplayPriority = 61000;
            smallCameraConfig1.maxDisplayPriority = 62000;

        }
        /**
         * Compares smallCameraConfig through Objects.equals, which allows null on either side and
         * otherwise uses the base equals of the nested config.
         */
        @Override
        public boolean equals(Object o) {
            if (this == o) return true;
            if (!(o instanceof CameraLayerConfig)) return false;
            if (!super.equals(o)) return false;
            CameraLayerConfig that = (CameraLayerConfig) o;
            return needEnlargeCamera == that.needEnlargeCamera &&
                    needEnlargeAnimation == that.needEnlargeAnimation &&
                    showRemainDistanceForLarge == that.showRemainDistanceForLarge &&
                    showRemainDistanceForWithText == that.showRemainDistanceForWithText &&
                    showRemainDistanceForWithoutText == that.showRemainDistanceForWithoutText &&
                    showRemainDistanceForSpeedTest == that.showRemainDistanceForSpeedTest &&
                    Objects.equals(smallCameraConfig, that.smallCameraConfig);
        }

        /**
         * The nested config's hash feeds into this one, so changing a field on smallCameraConfig
         * also changes this object's hash.
         */
        @Override
        public int hashCode() {
            if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT){
                return Objects.hash(super.hashCode(), needEnlargeCamera, needEnlargeAnimation, showRemainDistanceForLarge, showRemainDistanceForWithText, showRemainDistanceForWithoutText, showRemainDistanceForSpeedTest, smallCameraConfig);
            }
            int result = super.hashCode();
            result = 31 * result + (needEnlargeCamera ? 1 : 0);
            result = 31 * result + (needEnlargeAnimation ? 1 : 0);
            result = 31 * result + (showRemainDistanceForLarge ? 1 : 0);
            result = 31 * result + (showRemainDistanceForWithText ? 1 : 0);
            result = 31 * result + (showRemainDistanceForWithoutText ? 1 : 0);
            result = 31 * result + (showRemainDistanceForSpeedTest ? 1 : 0);
            // A null nested config contributes 0 here; Objects.hash in the branch above also
            // treats null as 0.
            result = 31 * result + (smallCameraConfig != null ? smallCameraConfig.hashCode() : 0);
            return result;
        }
    }

    /**
     * Config for the trajectory layer with main type 101. It adds a width and a locator animation
     * duration; its priority band stays at the base 0..0.
     */
    public static class TrajectoryLayerConfig extends LayerBaseConfig{
        public int width = 40;
        public float locatorAnimationDuration = 0.1f;  //尾灯动画时长

        /**
         * Sets enabled and visible to true again, although the base constructor already did; only
         * the zoom range 19..30 differs from the base.
         */
        public TrajectoryLayerConfig(){
            super(101,-1);
            this.enabled = true;
            this.visible = true;
            this.minDisplayLevel = 19;
            this.maxDisplayLevel = 30;
        }

        @Override
        public boolean equals(Object o) {
            if (this == o) return true;
            if (!(o instanceof TrajectoryLayerConfig)) return false;
            if (!super.equals(o)) return false;
            TrajectoryLayerConfig that = (TrajectoryLayerConfig) o;
            return width == that.width &&
                    Float.compare(that.locatorAnimationDuration, locatorAnimationDuration) == 0;
        }

        @Override
        public int hashCode() {
            if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT){
                return Objects.hash(super.hashCode(), width, locatorAnimationDuration);
            }
            int result = super.hashCode();
            result = 31 * result + width;
            result = 31 * result + Float.valueOf(locatorAnimationDuration).hashCode();
            return result;
        }
    }

    /**
     * Config for the guide-area layer with main type 105. It adds speeds, widths and width ratios
     * for several arrow animations.
     */
    public static class GuideAreaLayerConfig extends LayerBaseConfig{
        public float  tipsArrowSpeed = 1.5f; //导航中的tips箭头动画速度
        /**
         * No initializer, so it starts at 0f. It is left out of equals, hashCode and toString, as
         * is intersectionArrowWidth.
         */
        public float   tipsArrowWidth;
        public float tipsArrowWidthRatio = 0.8f; //tips箭头宽度缩放因子
        public float intersectionArrowSpeed = 1.5f; //路口模型流光箭头动画速度
        public float intersectionArrowWidth;
        public float intersectionArrowWidthRatio = 0.8f; //路口模型箭头宽度缩放因子
        public float changedRouteFlowArrowSpeed = 1.5f; //变道流向箭头动画速度
        public float changedRouteFlowArrowWidth = 20.0f; //变道流向箭头宽度
        public float locatorAnimationDuration = 1.0f;  //尾灯动画时长

        /**
         * Uses zoom 19..30 and the same priority band as the route layer, 34000..35000.
         */
        public GuideAreaLayerConfig(){
            super(105,-1);
            this.visible = true;
            this.minDisplayLevel = 19;
            this.maxDisplayLevel = 30;
            this.minDisplayPriority = 34000; //同Route一致
            this.maxDisplayPriority = 35000;
        }

        /**
         * Compares seven float fields with Float.compare after the base fields.
         */
        @Override
        public boolean equals(Object o) {
            if (this == o) return true;
            if (!(o instanceof GuideAreaLayerConfig)) return false;
            if (!super.equals(o)) return false;
            GuideAreaLayerConfig that = (GuideAreaLayerConfig) o;
            return Float.compare(that.tipsArrowSpeed, tipsArrowSpeed) == 0 &&
                    Float.compare(that.tipsArrowWidthRatio, tipsArrowWidthRatio) == 0 &&
                    Float.compare(that.intersectionArrowSpeed, intersectionArrowSpeed) == 0 &&
                    Float.compare(that.intersectionArrowWidthRatio, intersectionArrowWidthRatio) == 0 &&
                    Float.compare(that.changedRouteFlowArrowSpeed, changedRouteFlowArrowSpeed) == 0 &&
                    Float.compare(that.changedRouteFlowArrowWidth, changedRouteFlowArrowWidth) == 0 &&
                    Float.compare(that.locatorAnimationDuration, locatorAnimationDuration) == 0;
        }

        /**
         * Each float is hashed through Float.valueOf(...).hashCode(), matching the bit-level
         * equality of Float.compare used in equals.
         */
        @Override
        public int hashCode() {
            if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT){
                return Objects.hash(super.hashCode(), tipsArrowSpeed, tipsArrowWidthRatio, intersectionArrowSpeed, intersectionArrowWidthRatio, changedRouteFlowArrowSpeed, changedRouteFlowArrowWidth, locatorAnimationDuration);
            }
            int result = super.hashCode();
            result = 31 * result + Float.valueOf(tipsArrowSpeed).hashCode();
            result = 31 * result + Float.valueOf(tipsArrowWidthRatio).hashCode();
            result = 31 * result + Float.valueOf(intersectionArrowSpeed).hashCode();
            result = 31 * result + Float.valueOf(intersectionArrowWidthRatio).hashCode();
            result = 31 * result + Float.valueOf(changedRouteFlowArrowSpeed).hashCode();
            result = 31 * result + Float.valueOf(changedRouteFlowArrowWidth).hashCode();
            result = 31 * result + Float.valueOf(locatorAnimationDuration).hashCode();
            return result;
        }

        /**
         * Prints only the guide-area float fields, without any base field such as mainType.
         */
        @Override
        public String toString() {
            StringBuilder sb = new StringBuilder();
            sb.append("GuideAreaLayerConfig{tipsArrowSpeed=").append(tipsArrowSpeed).append(", ");
            sb.append("tipsArrowWidthRatio=").append(tipsArrowWidthRatio).append(", ");
            sb.append("intersectionArrowSpeed=").append(intersectionArrowSpeed).append(", ");
            sb.append("intersectionArrowWidthRatio=").append(intersectionArrowWidthRatio).append(", ");
            sb.append("changedRouteFlowArrowSpeed=").append(changedRouteFlowArrowSpeed).append(", ");
            sb.append("changedRouteFlowArrowWidth=").append(changedRouteFlowArrowWidth).append(", ");
            sb.append("locatorAnimationDuration=").append(locatorAnimationDuration).append("}");
            return sb.toString();
        }
    }

    //转向箭头（转向引导）
    public static class TurnArrowLayerConfig extends LayerBaseConfig{
        /**
         * Main type 106. Its zoom range comes from shared level constants in MapLayerDefine
         * instead of literals. It uses the priority band 85000..86000 and does not avoid other
         * layers.
         */
        public TurnArrowLayerConfig(){
            super(106,-1);
            this.visible = true;
            this.minDisplayLevel = MapLayerDefine.Level.HD_TURN_ARROW_MIN;
            this.maxDisplayLevel = MapLayerDefine.Level.HD_TURN_ARROW_MAX;
            this.minDisplayPriority = 85000;
            this.maxDisplayPriority = 86000;
            this.needAvoidOthers = false;
        }
    }

    /**
     * Config for text painted along lanes, with main type 109. The subtype selects the default
     * text, and parallel lists hold text groups, their font sizes and their bold flags.
     */
    public static class LaneTextLayerConfig extends LayerBaseConfig {
        //文本类型
        public int textType;
        //文本内容
        public ArrayList<String> textContent;
        //文本高度
        public float textHeight;
        //相邻文本间距
        public float textDistance;
        //文本分组间距
        public float textGroupDistance;
        //文本重复出现间距
        public float repeatDistance;
        //文本分组字号
        public ArrayList<Float> textGroupFontSize;
        //是否加粗
        public ArrayList<Boolean> bold;
        //旋转角度
        public float rotateAngle;
        //是否沿着路中心线放置文本
        public boolean alongCenterLine;
        //末端留白
        public float endPadding;
        //起始留白
        public float startPadding;
        //字体名称
        public String fontName;
        //文本颜色
        public int textColor;

        /**
         * Sets the shared text layout defaults, then picks the text by subtype. Subtypes 1 to 4
         * each add one text group. Subtype 5 adds two groups with their own sizes and bold flags.
         * Any other subtype leaves textContent empty.
         */
        public LaneTextLayerConfig(int subType){
            super(109,subType);
            this.textHeight = 3.6f;
            this.textDistance = 4.5f;
            this.textGroupDistance = 4.5f;
            this.repeatDistance = 25.0f;
            this.alongCenterLine = true;
            this.fontName = "";
            this.minDisplayLevel = MapLayerDefine.Level.HD_LANE_TEXT_MIN;
            this.maxDisplayLevel = MapLayerDefine.Level.HD_LANE_TEXT_MAX;
            this.minDisplayPriority = MapLayerDefine.Priority.HD_LANE_TEXT_MIN;
            this.maxDisplayPriority = MapLayerDefine.Priority.HD_LANE_TEXT_MAX;
            this.visible = true;
            this.textType = 0;
            // Starts with one font size, 0.98, so each single-text subtype has exactly one size
            // for its one group.
            this.textGroupFontSize = new ArrayList<Float>();
            this.textGroupFontSize.add(0.98f);
            this.bold = new ArrayList<Boolean>();
            this.textContent = new ArrayList<String>();
            needAvoidOthers = false;
            startPadding = 10.0f;
            endPadding = 10.0f;
            // An Android ARGB color int; the leading 0xFF byte makes it fully opaque.
            textColor = 0xFFFF8A00;
            // The bold list stays empty for subtypes other than 5, so its length matches
            // textContent only in the two-group case.
            if(subType == 1){
                textContent.add("公 交 车 道");
            } else if(subType == 3){
                textContent.add("潮 汐 车 道");
            } else if (subType == 4){
                textContent.add("可 变 车 道");
            } else if (subType == 5){
                textContent.add("HOV");
                textContent.add("车 道");
                // Inserting at index 0 shifts the existing 0.98 to index 1, giving [0.45, 0.98].
                // This lines up with the two texts and the bold flags [true, false] by index.
                this.textGroupFontSize.add(0,0.45f);
                bold.add(true);
                bold.add(false);
            } else if (subType == 2){
                textContent.add("应 急 车 道");
            }
        }
        /**
         * Compares the three lists with Objects.equals, which checks element by element in order.
         * It does not look at startPadding, endPadding or fontName.
         */
        @Override
        public boolean equals(Object o) {
            if (this == o) return true;
            if (!(o instanceof LaneTextLayerConfig)) return false;
            if (!super.equals(o)) return false;
            LaneTextLayerConfig that = (LaneTextLayerConfig) o;
            return textType == that.textType &&
                    Objects.equals(textContent, that.textContent) &&
                    textHeight == that.textHeight &&
                    textDistance == that.textDistance &&
                    textGroupDistance == that.textGroupDistance &&
                    repeatDistance == that.repeatDistance &&
                    rotateAngle == that.rotateAngle &&
                    Objects.equals(textGroupFontSize, that.textGroupFontSize) &&
                    Objects.equals(bold, that.bold) &&
                    alongCenterLine == that.alongCenterLine &&
                    textColor == that.textColor;
        }

        @Override
        public int hashCode() {
            // On KitKat and later it hashes the list hash codes along with the scalar fields.
            // Calling hashCode on textContent, textGroupFontSize and bold directly needs all three
            // lists to be non-null.
            if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT){
                return Objects.hash(super.hashCode(), textType, textContent.hashCode(), textHeight, textDistance, textGroupDistance, repeatDistance, rotateAngle, alongCenterLine, textColor,textGroupFontSize.hashCode(), bold.hashCode());
            }else{
                // On older SDK levels every instance hashes to 0. Equal objects still hash equal,
                // but every instance then lands in the same hash bucket.
                return 0;
            }
        }

        /**
         * The subType is printed under the label type and textType under textEffect, and both
         * paddings are printed together as one bracketed pair.
         */
        @Override
        public String toString() {
            StringBuilder sb = new StringBuilder();
            sb.append("LaneTextLayerConfig{type=").append(subType).append(", ");
            sb.append("textEffect=").append(textType).append(", ");
            sb.append("textHeight=").append(textHeight).append(", ");
            // TextUtils.join needs a non-null textContent. An empty list prints as an empty string.
            sb.append("text=").append(TextUtils.join("|", textContent)).append(", ");
            sb.append("textDistance").append(textDistance).append(", ");
            sb.append("textGroupInterval=").append(textGroupDistance).append(", ");
            sb.append("textRepeatDistance=").append(repeatDistance).append(", ");
            sb.append("rotateAngle=").append(rotateAngle).append(", ");
            sb.append("padding=[").append(startPadding).append(",").append(endPadding).append("], ");
            sb.append("alongCenterLine=").append(alongCenterLine).append(", ");
            sb.append("textColor=").append(textColor).append("}");
            return sb.toString();
        }
    }

    /**
     * 特殊车道高亮图层配置类
     *
     */
    public static class SpecialHighlightLaneLayerConfig extends LayerBaseConfig {
        // 纹理资源路径
        public String textureHighlight = "special_lane_highlight_texture.png";

        /**
         * Main type 111. Its zoom range and priority band come from shared constants in
         * MapLayerDefine, and the texture name defaults to a fixed file name.
         */
        public SpecialHighlightLaneLayerConfig() {
            super(111, -1);

            this.minDisplayLevel = MapLayerDefine.Level.HD_LANE_HIGHLIGHT_MIN;
            this.maxDisplayLevel = MapLayerDefine.Level.HD_LANE_HIGHLIGHT_MAX;
            this.minDisplayPriority = MapLayerDefine.Priority.HD_LANE_HIGHLIGHT_MIN;
            this.maxDisplayPriority = MapLayerDefine.Priority.HD_LANE_HIGHLIGHT_MAX;
        }

        /**
         * A null argument fails instanceof and returns false. It does not override hashCode, so
         * the base hash is used, which stays consistent because equal configs share every base
         * field.
         */
        @Override
        public boolean equals(Object o) {
            if (!(o instanceof SpecialHighlightLaneLayerConfig)) return false;
            SpecialHighlightLaneLayerConfig that = (SpecialHighlightLaneLayerConfig) o;
            return super.equals(o) && Objects.equals(this.textureHighlight, that.textureHighlight);
        }

        /**
         * Prints the base fields, including visibleInOverviewMap, and the texture name, but not
         * the private debug flag.
         */
        @Override
        public String toString() {
            StringBuilder sb = new StringBuilder();
            sb.append("SpecialHighlightLaneLayerConfig{mainType=").append(mainType).append(", ")
                    .append("subType=").append(subType).append(", ")
                    .append("enabled=").append(enabled).append(", ")
                    .append("visible=").append(visible).append(", ")
                    .append("needAvoidOthers=").append(needAvoidOthers).append(", ")
                    .append("needAvoidRoute=").append(needAvoidRoute).append(", ")
                    .append("avoidRouteType=").append(avoidRouteType).append(", ")
                    .append("isClickable=").append(isClickable).append(", ")
                    .append("minDisplayLevel=").append(minDisplayLevel).append(", ")
                    .append("maxDisplayLevel=").append(maxDisplayLevel).append(", ")
                    .append("minDisplayPriority=").append(minDisplayPriority).append(", ")
                    .append("maxDisplayPriority=").append(maxDisplayPriority).append(", ")
                    .append("minMarginWithOthers=").append(minMarginWithOthers).append(", ")
                    .append("enableChangeByMapMode=").append(enableChangeByMapMode).append(", ")
                    .append("visibleInOverviewMap=").append(visibleInOverviewMap).append(", ")
                    .append("textureHighlight=").append(textureHighlight).append("}");
            return sb.toString();
        }
    }

    //倒计时图层配置
    public static class LightCountdownTimerLayerConfig extends LayerBaseConfig{
        /**
         * Main type 12, shown from zoom 12 with the single priority value 81500.
         */
        public LightCountdownTimerLayerConfig(){
            super(12,-1);
            this.visible = true;
            this.minDisplayLevel = 12;
            this.maxDisplayLevel = 30;
            this.minDisplayPriority = 81500;
            // Min and max priority are the same value, as in the locator layer.
            this.maxDisplayPriority = 81500;
        }
    }

    // HDLongSolid 图层配置
    public static class HDLongSolidLayerConfig extends LayerBaseConfig{
        /**
         * Delegates with layer type 112.
         */
        public HDLongSolidLayerConfig() {
            this(112);
        }

        /**
         * Accepts any layer type without checking it, unlike the route name, traffic and camera
         * configs. It fixes priority at 43000 and turns on avoidance of both other layers and the
         * route.
         */
        public HDLongSolidLayerConfig(int layerType) {
            super(layerType, -1);

            this.minDisplayLevel = 10;
            this.maxDisplayLevel = 30;
            this.minDisplayPriority = 43000;
            this.maxDisplayPriority = 43000;
            this.needAvoidOthers = true;
            this.needAvoidRoute = true;
        }
    }
}
