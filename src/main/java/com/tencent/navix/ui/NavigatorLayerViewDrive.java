/*
 * Drive-navigation UI layer: it inflates one layout, wires its child views, and turns navigator,
 * layer-root and map events into view, camera and padding updates. A layer root is injected first;
 * its nav-mode and traffic-switch callbacks feed shared fields such as currentNavMode and
 * mapTrafficOn. Binding a navigator registers an observer on the main looper, and each navigation
 * start re-applies traffic, mode, TTS, day/night and follow state. Enlarged-map display uses two
 * flags: a requested state set by onShowEnlargedMap and cleared by onHideEnlargedMap, and the
 * visible state that the enlarged view reports back. A global layout listener recomputes map
 * padding and visible bounds from the sizes of the overlay views.
 */
package com.tencent.navix.ui;

import android.content.Context;
import android.content.res.Configuration;
import android.graphics.Bitmap;
import android.graphics.Rect;
import android.graphics.RectF;
import android.os.Looper;
import android.util.AttributeSet;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.ConstraintSet;

import com.tencent.navix.api.layer.NavigatorLayerRoot;
import com.tencent.navix.api.model.NavDayNightMode;
import com.tencent.navix.api.model.NavDayNightStatus;
import com.tencent.navix.api.model.NavDriveDataInfo;
import com.tencent.navix.api.model.NavDriveDataInfoEx;
import com.tencent.navix.api.model.NavDriveRoute;
import com.tencent.navix.api.model.NavDriveRouteData;
import com.tencent.navix.api.model.NavDriveRoutePlan;
import com.tencent.navix.api.model.NavError;
import com.tencent.navix.api.model.NavGpsStatusInfo;
import com.tencent.navix.api.model.NavLaneInfo;
import com.tencent.navix.api.model.NavMode;
import com.tencent.navix.api.model.NavParallelRoadStatus;
import com.tencent.navix.api.model.NavRecommendRouteInfo;
import com.tencent.navix.api.model.NavRerouteReqParam;
import com.tencent.navix.api.model.NavTTSMode;
import com.tencent.navix.api.navigator.NavigatorDrive;
import com.tencent.navix.api.observer.SimpleNavigatorDriveObserver;
import com.tencent.navix.api.tts.NavigatorTTSPlayer;
import com.tencent.navix.core.config.LayerSharedOptions;
import com.tencent.navix.core.enlarged.model.EnlargedImageModel;
import com.tencent.navix.core.enlarged.model.EnlargedInfoModel;
import com.tencent.navix.core.mapbiz.MapBizApi;
import com.tencent.navix.core.util.BitmapUtil;
import com.tencent.navix.core.util.DimenUtil;
import com.tencent.navix.core.util.ThemeUtil;
import com.tencent.navix.core.view.EnlargedMapAwareLayer;
import com.tencent.navix.core.view.MapLayerView;
import com.tencent.navix.publish.R;
import com.tencent.navix.ui.api.NavUIComponent;
import com.tencent.navix.ui.api.NavigatorLayerViewDriveApi;
import com.tencent.navix.ui.api.config.EnlargedMapUIConfig;
import com.tencent.navix.ui.api.config.NavMapVisionConfig;
import com.tencent.navix.ui.api.config.UIComponentConfig;
import com.tencent.navix.ui.api.config.ViewMarginConfig;
import com.tencent.navix.ui.component.NavTrafficBar;
import com.tencent.navix.ui.internal.ComponentToggleView;
import com.tencent.navix.ui.internal.DayNightObserver;
import com.tencent.navix.ui.internal.NavBottomView;
import com.tencent.navix.ui.internal.NavContinueNavView;
import com.tencent.navix.ui.internal.NavEnlargedInfoView;
import com.tencent.navix.ui.internal.NavEventObserver;
import com.tencent.navix.ui.internal.NavInfoView;
import com.tencent.navix.ui.internal.NavModeListener;
import com.tencent.navix.ui.internal.NavPreviewButtonView;
import com.tencent.navix.ui.internal.NavRerouteButtonView;
import com.tencent.navix.ui.internal.NavRestAreaView;
import com.tencent.navix.ui.internal.NavRoadLimitView;
import com.tencent.navix.ui.internal.NavRouteRouteExplainView;
import com.tencent.navix.ui.internal.NavSeekZoomController;
import com.tencent.navix.ui.internal.NavSettingView;
import com.tencent.navix.ui.internal.NavSpeedView;
import com.tencent.navix.ui.internal.NavTrafficButtonView;
import com.tencent.navix.ui.internal.NavTtsButtonView;
import com.tencent.navix.ui.internal.UIComponentIds;
import com.tencent.navix.ui.internal.toast.ToastTipsManager;
import com.tencent.tencentmap.mapsdk.maps.CameraUpdateFactory;
import com.tencent.tencentmap.mapsdk.maps.model.CameraPosition;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

/**
 * 实现了{@link NavigatorLayerViewDriveApi}, 添加在{@link NavigatorLayerRoot}上.
 * <p>
 * 包含了驾车导航的相关UI
 */
public class NavigatorLayerViewDrive extends NavigatorLayerView<NavigatorDrive> implements
        EnlargedMapAwareLayer, NavigatorLayerViewDriveApi {
    /**
     * Set in onViewBound and cleared in onViewUnBound; every use is null-checked because clicks
     * and layout passes can happen while no navigator is bound.
     */
    @Nullable public NavigatorDrive navigator;
    /**
     * Replaced only when a data update carries a non-null id, so the last known id is kept; it
     * stays empty until the first such update.
     */
    @NonNull private String mainRouteId = ""; // 主路线ID

    private ConstraintLayout constraintLayout;

    /**
     * Written by navModeChangeCallback before its posted UI work runs. The preview toggle, the
     * enlarged-map guards and setNavMapVisionConfig read it, and each navigation start pushes it
     * back to the layer root.
     */
    @NonNull private NavMode currentNavMode = NavMode.MODE_3D_TOWARDS_UP;
    /**
     * Last follow state reported by the layer root; re-applied through setNavFollowed when
     * navigation starts.
     */
    private boolean currentFollowed = true;
    /**
     * Seeded from the shared layer options when a root is injected and then updated by the switch
     * observer; the traffic button toggles from this value.
     */
    private boolean mapTrafficOn = true;
    /**
     * Changes only when a TTS player exists, so it holds the last mute state actually applied;
     * re-applied on every navigation start.
     */
    private boolean ttsEnable = true;
    /**
     * True from an accepted onShowEnlargedMap until onHideEnlargedMap. Mode changes use it to
     * decide whether to show or hide the enlarged view, and the layout listener uses it to leave
     * the lane height out of the top padding.
     */
    private boolean enlargedMapShouldShow = false;
    /**
     * Visible state as reported by enlargedInfoView's visibility callback; the lane switches to
     * its enlarged-map layout only when this and enlargedMapShouldShow are both true.
     */
    private boolean enlargedMapIsShow = false;
    /**
     * Extra top margin for the top info group; values of zero or less leave the current margin
     * untouched.
     */
    private int topInfoGroupMarginTop = 0;

    // 地图控制
    @Nullable private MapLayerView<NavigatorDrive> layerRoot;

    // 地图业务交互
    private MapBizApi mapBizHelper;

    // UI配置
    @NonNull private NavMapVisionConfig mapVisionConfig = NavMapVisionConfig.builder().build();
    /**
     * Replaced as a whole by setUIComponentConfig, which also applies each entry to its view.
     */
    @NonNull private UIComponentConfig uiComponentConfig = UIComponentConfig.builder().build();

    // view
    private ViewGroup topInfoGroup;
    private NavInfoView infoView;
    private NavEnlargedInfoView enlargedInfoView;
    private NavRouteRouteExplainView explainView;
    private NavBottomView bottomView;
    private ImageView laneView;

    /**
     * Exactly one of followedGroup and noneFollowedGroup is visible after each mode change, chosen
     * by the follow flag.
     */
    private View followedGroup;
    private View noneFollowedGroup;

    private NavContinueNavView continueNavView;
    private NavPreviewButtonView previewView;
    private NavRerouteButtonView rerouteButtonView;
    private NavTrafficButtonView trafficButtonView;
    private NavTtsButtonView ttsButtonView;
    private NavRoadLimitView roadLimitView;
    private NavSeekZoomController zoomController;
    private NavSpeedView speedView;
    private NavTrafficBar trafficColorBar;

    /**
     * Parallel-road buttons, hidden at navigation start and shown per hint slot; their click
     * listeners are rebuilt on every parallel-road update.
     */
    private NavRerouteButtonView rerouteExt1ButtonView;
    private NavRerouteButtonView rerouteExt2ButtonView;

    private NavRestAreaView restAreaView;
    private NavSettingView settingView;

    // tool
    private ToastTipsManager toastTipsManager = new ToastTipsManager();
    /**
     * Passed to every toast so tips match the theme; DAY until the first day/night status change.
     */
    private NavDayNightStatus dayNightStatus = NavDayNightStatus.DAY;

    // list
    private List<ViewCallback> viewCallbacks = new ArrayList<>();

    /**
     * 处理view的点击事件.
     */
    private final View.OnClickListener onClickListener = v -> {
        // Leaving overview goes to the mode preferred in the settings view, not to the mode in use
        // before overview.
        if (v.getId() == R.id.navix_ui_preview) {
            if (currentNavMode == NavMode.MODE_OVERVIEW) {
                setNavMode(this.settingView.getPreferredNavMode(), false);
            } else {
                setNavMode(NavMode.MODE_OVERVIEW, false);
            }
        } else if (v.getId() == R.id.navix_ui_continue_nav) {
            // Resumes following the car; false marks the request as user-initiated, as every click
            // here does.
            setNavFollowed(true, false);
        } else if (v.getId() == R.id.navix_ui_traffic_switch) {
            // Only asks the layer root to change traffic; mapTrafficOn and the button change in
            // onMapTrafficChange, which the shared-options observer calls.
            setTrafficEnable(!mapTrafficOn);
        } else if (v.getId() == R.id.navix_ui_tts_switch) {
            // Toggles mute; this has no effect until the navigator has a TTS player.
            setTtsEnableAndNotify(!ttsEnable);
        } else if (v.getId() == R.id.navix_ui_reroute) {
            if (this.navigator != null) {
                // Requests a plain refresh reroute, unlike the parallel-road buttons, which pass a
                // hint type.
                this.navigator.reroute(NavRerouteReqParam.newBuilder(NavRerouteReqParam.RefreshParamBuilder.class)
                        .build());
            }
        }
    };

    /**
     * 地图layer开关配置的观察事件.
     */
    private final LayerSharedOptions.SwitchConfigObserver switchConfigChangeObserver = (attribute, enable) -> {
        // Only the traffic switch is handled; all other attributes are ignored.
        switch (attribute) {
            case TRAFFIC_ENABLE:
                onMapTrafficChange(enable);
                break;
            default:
                break;
        }
    };

    /**
     * 导航模式切换的回调事件.
     */
    private final NavigatorLayerRoot.NavModeChangeCallback navModeChangeCallback = new NavigatorLayerRoot.NavModeChangeCallback() {
        // Runs on the UI thread through post. It sets the camera focus proportion for the mode,
        // swaps the follow groups, shows or hides the enlarged map, and then tells the mode
        // listeners.
        private void applyNavModeChange(@NonNull NavMode navMode, boolean followed) {
            if (mapPrivateApi == null) {
                return;
            }
            // The proportions map holds a pair for each mode; its first and second values are
            // passed as the camera center proportion.
            mapPrivateApi.setCameraCenterProportion(mapVisionConfig.getProportions().get(
                    navMode).first, mapVisionConfig.getProportions().get(navMode).second,
                    true); // 地图聚焦区域
            if (followed) {
                noneFollowedGroup.setVisibility(View.GONE);
                followedGroup.setVisibility(View.VISIBLE);
            } else {
                noneFollowedGroup.setVisibility(View.VISIBLE);
                followedGroup.setVisibility(View.GONE);
            }
            // Both overview modes always hide a requested enlarged map; in the other modes it is
            // shown only while following, and nothing happens when no enlarged map was requested.
            if (navMode == NavMode.MODE_OVERVIEW || navMode == NavMode.MODE_REMAINING_OVERVIEW) {
                if (enlargedMapShouldShow) {
                    enlargedInfoView.hideEnlargedMap();
                }
            } else {
                if (followed) {
                    if (enlargedMapShouldShow) {
                        enlargedInfoView.showEnlargedMap();
                    }
                } else {
                    if (enlargedMapShouldShow) {
                        enlargedInfoView.hideEnlargedMap();
                    }
                }
            }

            // Listeners run after the views have been updated, so they see the new visibility.
            for (NavModeListener listener : navModeObservers) {
                listener.onNavModeChange(navMode, followed);
            }
        }

        @Override
        public void onNavModeChange(@NonNull NavMode navMode, boolean followed) {
            // Stored at once on the calling thread, so code that reads them before the posted work
            // runs already sees the new mode.
            currentNavMode = navMode;
            currentFollowed = followed;
            post(() -> applyNavModeChange(navMode, followed));
        }
    };

    /**
     * 导航数据回调.
     */
    private final SimpleNavigatorDriveObserver simpleCarNavigatorObserver = new SimpleNavigatorDriveObserver() {
        @Override
        public void onDidStartNavigation() {
            super.onDidStartNavigation();
            onDidStartNavigationReal();
        }

        @Override
        public void onDidStopNavigation() {
            super.onDidStopNavigation();
            onDidStopNavigationReal();
        }

        @Override
        public void onNavDataInfoUpdate(NavDriveDataInfo info) {
            super.onNavDataInfoUpdate(info);

            // A null id leaves the previous main route id in place.
            if (info.getMainRouteId() != null) {
                mainRouteId = info.getMainRouteId();
            }

            // Forwards every data update to the registered event observers, whether or not it
            // carried a route id.
            navEventObservers.dispatch(NavEventObserver.class, observer -> observer.onNavDataInfoUpdate(info));
        }

        @Override
        public void onUpdateRouteTraffic(List<NavDriveRouteData> trafficList) {
            super.onUpdateRouteTraffic(trafficList);
            trafficColorBar.updateRouteTraffic(trafficList);
        }

        @Override
        public void onTtsModeChange(NavTTSMode ttsMode) {
            super.onTtsModeChange(ttsMode);
            settingView.updateTtsMode(ttsMode);
        }

        @Override
        public void onUpdateParallelRoad(NavParallelRoadStatus info) {
            super.onUpdateParallelRoad(info);

            // A hint value above zero shows the first button; the same value sets the button's
            // reroute type and is sent as userHintType when it is tapped.
            if (info.getFirstHintType().asValue() > 0) {
                rerouteExt1ButtonView.setVisibility(View.VISIBLE);
                rerouteExt1ButtonView.setRerouteType(info.getFirstHintType().asValue());

                // The lambda captures this update's info, so each update replaces the previous
                // listener with the latest hint.
                rerouteExt1ButtonView.setOnClickListener(v -> {
                    if (navigator != null) {
                        navigator.reroute(NavRerouteReqParam
                                .newBuilder(NavRerouteReqParam.SwitchParallelRoadParamBuilder.class)
                                .userHintType(info.getFirstHintType().asValue())
                                .build());
                    }
                });
            } else {
                rerouteExt1ButtonView.setVisibility(View.GONE);
                rerouteExt1ButtonView.setOnClickListener(null);
            }

            // Second slot, handled the same way as the first with the second hint value.
            if (info.getSecHintType().asValue() > 0) {
                rerouteExt2ButtonView.setVisibility(View.VISIBLE);
                rerouteExt2ButtonView.setRerouteType(info.getSecHintType().asValue());
                rerouteExt2ButtonView.setOnClickListener(v -> {
                    if (navigator != null) {
                        navigator.reroute(NavRerouteReqParam
                                .newBuilder(NavRerouteReqParam.SwitchParallelRoadParamBuilder.class)
                                .userHintType(info.getSecHintType().asValue())
                                .build());
                    }
                });
            } else {
                rerouteExt2ButtonView.setVisibility(View.GONE);
                rerouteExt2ButtonView.setOnClickListener(null);
            }
        }

        @Override
        public void onWillShowLaneGuide(NavLaneInfo info) {
            super.onWillShowLaneGuide(info);

            Log.d("navdbg", "onWillShowLaneGuide " + info.getNum());
            // One 16 dp radius repeated eight times, so every corner of the guide bitmap is
            // rounded equally.
            float cornerRadius = DimenUtil.dp2px(16.0F);
            float[] corners = new float[]{cornerRadius, cornerRadius, cornerRadius, cornerRadius,
                    cornerRadius, cornerRadius, cornerRadius, cornerRadius};
            Bitmap croppedGuideBitmap = BitmapUtil.roundCorners(info.getGuideLaneBitmap(), corners);
            laneView.setImageBitmap(croppedGuideBitmap);
            // Re-anchors the lane only while it is visible; a hidden lane keeps its constraints
            // until it is laid out again.
            if (laneView.getVisibility() == VISIBLE) {
                applyGuidelineConstraint();
            }
        }

        @Override
        public void onHideLaneGuide() {
            super.onHideLaneGuide();
            // Clears only the image; the lane view's visibility is not changed here.
            laneView.setImageBitmap(null);
        }

        @Override
        public void onGPSStatusChanged(NavGpsStatusInfo info) {
            super.onGPSStatusChanged(info);

            // Long-term and short-term normal both count as recovered; any other change status
            // marks GPS as weak and shows the weak-signal tip.
            if (info.getChangeStatus() == NavGpsStatusInfo.ChangeStatus.LongTermGPSNormal
                    || info.getChangeStatus() == NavGpsStatusInfo.ChangeStatus.ShortTermGPSNormal) {
                infoView.setGpsWeak(false);
                toastTipsManager.showTips(getContext(),
                        4, "手机GPS信号已恢复", dayNightStatus);
            } else {
                infoView.setGpsWeak(true);
                toastTipsManager.showTips(getContext(),
                        1, "手机GPS信号弱，位置更新可能不及时",
                        dayNightStatus);
            }
        }

        @Override
        public void onRecommendRouteInfo(NavRecommendRouteInfo info) {
            super.onRecommendRouteInfo(info);

            bottomView.showRecommendRoute(info);
        }

        @Override
        public void onMainRouteDidChange(String routeId, int switchRouteType) {
            super.onMainRouteDidChange(routeId, switchRouteType);

            // A route-switch tip is shown only for switch type 1; other types change the route
            // silently.
            if (switchRouteType == 1) {
                toastTipsManager.showTips(getContext(),
                        5, "已为您切换路线", dayNightStatus);
            }
        }

        @Override
        public void onRerouteDidSucceed(int rerouteType, NavDriveRoutePlan plan) {
            super.onRerouteDidSucceed(rerouteType, plan);
            // Only reroute type 3 shows the success tip; every other type is silent.
            if (rerouteType == 3) {
                toastTipsManager.showTips(getContext(),
                        6,
                        "已为您刷新路线", dayNightStatus);
            }
        }

        @Override
        public void onRerouteDidFail(int rerouteType, NavError error) {
            super.onRerouteDidFail(rerouteType, error);

            // Failure tip is limited to the same reroute type 3.
            if (rerouteType == 3) {
                toastTipsManager.showTips(getContext(),
                        7,
                        "网络不畅，请稍后重试", dayNightStatus);
            }
        }

        @Override
        public void onDayNightStatusChange(NavDayNightStatus dayNightStatus) {
            super.onDayNightStatusChange(dayNightStatus);
            NavigatorLayerViewDrive.this.dayNightStatus = dayNightStatus;
            // Sets the global ThemeUtil night flag before notifying observers, so themed lookups
            // made by them and on the next lines use the new mode.
            ThemeUtil.isNight = (dayNightStatus == NavDayNightStatus.NIGHT);
            if (mapBizHelper != null) {
                mapBizHelper.setNightMode(ThemeUtil.isNight);
            }
            dayNightModeObservers.dispatch(DayNightObserver.class,
                    observer -> observer.onDayNightStatusChange(dayNightStatus));
            // The continue button's background is fetched again because the themed resource id
            // depends on the night flag just set.
            continueNavView.setBackgroundResource(ThemeUtil.getThemedResId(getContext(), R.drawable.navix_ui_bg_white_r22));
        }
    };

    /**
     * 自定义的地图缩放回调事件.
     */
    private final NavSeekZoomController.OnZoomChangeListener zoomChangeListener = delta -> {
        // Adds the slider delta to the current zoom; for example zoom 16 with delta -1 moves the
        // camera to zoom 15. Nothing happens without a map API or a camera position.
        if (mapPrivateApi == null) {
            return;
        }
        CameraPosition cameraPosition = mapPrivateApi.getCameraPosition();
        if (cameraPosition == null) {
            return;
        }
        mapPrivateApi.moveCamera(CameraUpdateFactory.zoomTo(
                cameraPosition.zoom + delta
        ));
    };

    /**
     * 路线路线文案的回调事件.
     */
    private final NavRouteRouteExplainView.ExplainActionListener explainAction = new NavRouteRouteExplainView.ExplainActionListener() {
        @Override
        public void onExplainClick(NavRouteRouteExplainView.RouteExplainInfo info) {
            // Shows the route marker and stops following so the camera stays where the user is
            // looking, then shows the explanation in the bottom view.
            explainView.showMarker();
            if (layerRoot != null) {
                layerRoot.setFollowed(false);
            }
            bottomView.showRouteExplain(info);
        }
    };

    /**
     * 底部view按钮的回调事件.
     */
    private final NavBottomView.BottomActionCallback bottomAction = new NavBottomView.BottomActionCallback() {
        @Override
        public void onSwitchRoute(String routeId) {
            // The bottom view supplies the route id; the navigator then reports the switch through
            // onMainRouteDidChange.
            if (navigator != null) {
                navigator.setMainRoute(routeId);
            }
        }

        @Override
        public void onStopNavigation() {
            if (navigator != null) {
                navigator.stopNavigation();
            }
        }

        @Override
        public void onOpenSetting() {
            // The settings panel stays open until onCloseSetting hides it.
            settingView.setVisibility(View.VISIBLE);
        }
    };

    /**
     * 设置的回调事件.
     */
    private final NavSettingView.SettingCallback settingListener = new NavSettingView.SettingCallback() {
        @Override
        public void onNavModeSelected(NavMode navMode) {
            // Settings choices go through the layer root like clicks, marked as not internal.
            setNavMode(navMode, false);
        }

        @Override
        public void onTtsModeSelected(NavTTSMode ttsMode) {
            setTtsMode(ttsMode);
        }

        @Override
        public void onDayNightModeSelected(NavDayNightMode dayNightMode) {
            setDayNightMode(dayNightMode);
        }

        @Override
        public void onCloseSetting() {
            // 收起设置列表
            settingView.setVisibility(View.GONE);
        }
    };

    /**
     * 动态调整Padding的回调事件.
     */
    private String sizeSignature = "";
    /**
     * Recomputes map padding on every layout pass, but acts only when a signature of width, height
     * and the four paddings differs from the last one.
     */
    private final ViewTreeObserver.OnGlobalLayoutListener globalLayoutListener = new ViewTreeObserver.OnGlobalLayoutListener() {
        @Override
        public void onGlobalLayout() {
            // Nothing is sent to the map before a navigator is bound.
            if (navigator == null) {
                return;
            }
            int w = getWidth();
            int h = getHeight();

            // Zero width or height means the view has not been measured yet.
            if (w > 0 && h > 0) {
                boolean isPortrait = getResources().getConfiguration().orientation == Configuration.ORIENTATION_PORTRAIT;
                int top = mapVisionConfig.getTopPadding();
                int bottom = mapVisionConfig.getBottomPadding();
                int left = mapVisionConfig.getLeftPadding();
                int right = mapVisionConfig.getRightPadding();

                // Only portrait adds the heights of the overlay views; landscape uses the
                // configured paddings alone.
                if (isPortrait) {
                    top += topInfoGroup.getHeight();
                    bottom += bottomView.getHeight();
                    // The lane height is added only when no enlarged map was requested, since the
                    // enlarged-map layout pins the lane inside the top group.
                    if (!enlargedMapShouldShow) {
                        top += laneView.getHeight();
                    }
                }

                // For example width 1080, height 2200, top 300, bottom 200 and zero sides give
                // "1080,2200,300,200,0,0"; an unchanged string returns early so the map is not
                // reconfigured on every pass.
                String newSizeSignature = String.format(Locale.getDefault(), "%d,%d,%d,%d,%d,%d",
                        w, h, top, bottom, left, right);
                if (sizeSignature.equals(newSizeSignature)) {
                    return;
                } else {
                    sizeSignature = newSizeSignature;
                }
                Log.d("navdbg", "navdbg onGlobalLayout " + (top) + " | " + (bottom) + " of " + (h) + " | " + w);

                // 地图业务的边界裁剪范围
                if (mapBizHelper != null) {
                    // Bounds are edges: with the example above the rectangle is 0,300 to
                    // 1080,2000.
                    mapBizHelper.setVisibleBounds(new RectF(
                            left, top,
                            w - right, h - bottom));
                }

                // 地图边界
                if (mapPrivateApi != null) {
                    // The map padding takes insets, unlike the rectangle edges above.
                    mapPrivateApi.setMapPadding(
                            left,
                            top,
                            right,
                            bottom);
                }

                // 重载一次
                resetTopInfoGroupMargin();
            }
        }
    };
    /**
     * Tapping the info panel asks the navigator to repeat the last voice prompt.
     */
    private final OnClickListener infoViewOnClick = v -> {
        if (navigator != null) {
            navigator.repeatTTS();
        }
    };

    /**
     * 关闭放大图的点击事件.
     */
    private final OnClickListener enlargedMapOnClick = v -> onHideEnlargedMap();
    /**
     * Reacts to the enlarged view actually showing or hiding: the info panel is made invisible or
     * visible, the flag is stored before the lane is re-anchored because applyGuidelineConstraint
     * reads it, and then external callbacks are told.
     */
    private final NavEnlargedInfoView.VisibilityCallback enlargedVisibilityCallback = new NavEnlargedInfoView.VisibilityCallback() {
        @Override
        public void onVisibilityChanged(boolean visible, Rect rect) {
            if (visible) {
                infoView.setVisibility(View.INVISIBLE);
            } else {
                infoView.setVisibility(View.VISIBLE);
            }
            enlargedMapIsShow = visible;
            if (laneView.getVisibility() == VISIBLE) {
                applyGuidelineConstraint();
            }
            // On show, callbacks get the rectangle reported by the enlarged view; on hide, they
            // get no rectangle.
            for (ViewCallback viewCallback : viewCallbacks) {
                if (visible) {
                    viewCallback.onEnlargedMapUIShow(rect);
                } else {
                    viewCallback.onEnlargedMapUIHide();
                }
            }
        }
    };

    /**
     * All three constructors run the same init.
     */
    public NavigatorLayerViewDrive(Context context) {
        super(context);
        init();
    }

    public NavigatorLayerViewDrive(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public NavigatorLayerViewDrive(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    /**
     * Switches the lane between two layouts. All four of its anchors are cleared first so anchors
     * from the other layout do not remain. With an enlarged map visible and requested, the lane
     * has no padding and its bottom is aligned to the bottom of the top group; otherwise it sits 6
     * dp below the group with 84 dp left and 60 dp right padding, centered across the parent.
     */
    private void applyGuidelineConstraint() {
        if (enlargedMapIsShow && enlargedMapShouldShow) {
            laneView.setPadding(0, 0, 0, 0);

            ConstraintSet set = new ConstraintSet();
            set.clone(constraintLayout);

            set.clear(R.id.navix_ui_guide_lane, ConstraintSet.TOP);
            set.clear(R.id.navix_ui_guide_lane, ConstraintSet.BOTTOM);
            set.clear(R.id.navix_ui_guide_lane, ConstraintSet.START);
            set.clear(R.id.navix_ui_guide_lane, ConstraintSet.END);
            set.connect(R.id.navix_ui_guide_lane, ConstraintSet.BOTTOM, R.id.navix_ui_top_info_group, ConstraintSet.BOTTOM);
            set.connect(R.id.navix_ui_guide_lane, ConstraintSet.START, 0, ConstraintSet.START);
            set.connect(R.id.navix_ui_guide_lane, ConstraintSet.END, 0, ConstraintSet.END);

            set.applyTo(constraintLayout);
        } else {
            laneView.setPadding(DimenUtil.dp2px(84.0F), 0, DimenUtil.dp2px(60.0F), 0);

            ConstraintSet set = new ConstraintSet();
            set.clone(constraintLayout);

            set.clear(R.id.navix_ui_guide_lane, ConstraintSet.TOP);
            set.clear(R.id.navix_ui_guide_lane, ConstraintSet.BOTTOM);
            set.clear(R.id.navix_ui_guide_lane, ConstraintSet.START);
            set.clear(R.id.navix_ui_guide_lane, ConstraintSet.END);
            set.connect(R.id.navix_ui_guide_lane, ConstraintSet.TOP, R.id.navix_ui_top_info_group, ConstraintSet.BOTTOM, DimenUtil.dp2px(6.0F));
            set.connect(R.id.navix_ui_guide_lane, ConstraintSet.START, 0, ConstraintSet.START, DimenUtil.dp2px(0.0F));
            set.connect(R.id.navix_ui_guide_lane, ConstraintSet.END, 0, ConstraintSet.END, DimenUtil.dp2px(0.0F));

            set.applyTo(constraintLayout);
        }
    }

    /**
     * Inflates the layout into this view so findViewById finds its children, registers each child
     * and attaches its listener.
     */
    private void init() {
        LayoutInflater.from(getContext()).inflate(R.layout.navix_ui_navigation, this);
        constraintLayout = findViewById(R.id.navix_ui_constraint_root);

        registerView(topInfoGroup = findViewById(R.id.navix_ui_top_info_group));

        registerView(infoView = findViewById(R.id.navix_ui_info));
        infoView.setOnClickListener(infoViewOnClick);

        registerView(enlargedInfoView = findViewById(R.id.navix_ui_enlarged));
        enlargedInfoView.setVisibilityCallback(enlargedVisibilityCallback);

        registerView(explainView = findViewById(R.id.navix_ui_route_explain));
        explainView.setActionCallback(explainAction);

        registerView(bottomView = findViewById(R.id.navix_ui_bottom_view));
        bottomView.setActionCallback(bottomAction);

        registerView(laneView = findViewById(R.id.navix_ui_guide_lane));

        registerView(speedView = findViewById(R.id.navix_ui_speed_view));

        registerView(trafficColorBar = findViewById(R.id.navix_ui_traffic_bar));
        registerView(roadLimitView = findViewById(R.id.navix_ui_road_limit));

        registerView(followedGroup = findViewById(R.id.navix_ui_followed_group));
        registerView(noneFollowedGroup = findViewById(R.id.navix_ui_none_followed_group));

        registerView(continueNavView = findViewById(R.id.navix_ui_continue_nav));
        continueNavView.setOnClickListener(onClickListener);

        registerView(previewView = findViewById(R.id.navix_ui_preview));
        previewView.setOnClickListener(onClickListener);

        registerView(rerouteButtonView = findViewById(R.id.navix_ui_reroute));
        rerouteButtonView.setOnClickListener(onClickListener);

        registerView(trafficButtonView = findViewById(R.id.navix_ui_traffic_switch));
        trafficButtonView.setOnClickListener(onClickListener);

        registerView(ttsButtonView = findViewById(R.id.navix_ui_tts_switch));
        ttsButtonView.setOnClickListener(onClickListener);

        registerView(rerouteExt1ButtonView = findViewById(R.id.navix_ui_reroute_ext_1));
        registerView(rerouteExt2ButtonView = findViewById(R.id.navix_ui_reroute_ext_2));

        registerView(restAreaView = findViewById(R.id.navix_ui_rest_area));
        registerView(zoomController = findViewById(R.id.navix_ui_zoom_controller));
        zoomController.setOnZoomChangeListener(zoomChangeListener);

        registerView(settingView = findViewById(R.id.navix_ui_setting_view));
        settingView.setSettingCallback(settingListener);

        // Adds the padding listener to this view's tree observer.
        setupResizeObserver();

        // Hidden until a navigation start makes it visible.
        setVisibility(GONE);
    }

    /**
     * Rebuilds the UI for a new session. The view is shown first, stored traffic, mode and follow
     * state are pushed back as internal updates, and TTS and day/night modes are read from the
     * navigator and set again so the settings view matches them.
     */
    private void onDidStartNavigationReal() {
        setVisibility(VISIBLE);

        setTrafficEnable(mapTrafficOn);
        setNavMode(currentNavMode, true);

        if (navigator != null) {
            setTtsMode(navigator.getTTSMode());
            setDayNightMode(navigator.getNavDayNightMode());
        }

        setTtsEnableAndNotify(ttsEnable);

        setNavFollowed(currentFollowed, true);

        // Each session starts with GPS shown as normal until a status change arrives.
        infoView.setGpsWeak(false);
        if (navigator != null) {
            NavDriveDataInfoEx dataInfo = navigator.getNavRouteDataInfo();
            if (dataInfo != null) {
                // The traffic bar is reset before the new route data is loaded, and route
                // explanations come from the main route of the same data.
                trafficColorBar.reset();
                trafficColorBar.updateNavDataInfo(dataInfo);

                NavDriveRoute mainRoute = dataInfo.getMainRoute();
                explainView.showExplain(mainRoute);
            }
        }

        // Parallel-road buttons stay hidden until the next parallel-road update.
        rerouteExt1ButtonView.setVisibility(GONE);
        rerouteExt2ButtonView.setVisibility(GONE);

        // Re-applying the stored config sends the extra points and camera proportion again now
        // that navigation is running.
        setNavMapVisionConfig(mapVisionConfig);

        navEventObservers.dispatch(NavEventObserver.class, NavEventObserver::onNavigationStartReal);
    }

    private void onDidStopNavigationReal() {
        // Hides the layer and drops any enlarged-map request before notifying observers.
        setVisibility(GONE);

        onHideEnlargedMap();

        navEventObservers.dispatch(NavEventObserver.class, NavEventObserver::onNavigationStopReal);
    }

    private void onMapTrafficChange(boolean on) {
        // Changes that arrive before the map API exists are dropped, leaving the flag and button
        // as they were.
        if (mapPrivateApi == null) {
            return;
        }
        mapTrafficOn = on;
        trafficButtonView.setTrafficOn(on);
    }

    private void resetTopInfoGroupMargin() {
        // Only a positive margin is written, into the existing layout params object.
        if (topInfoGroupMarginTop > 0) {
            ViewGroup.MarginLayoutParams layoutParams = (ViewGroup.MarginLayoutParams) topInfoGroup.getLayoutParams();
            if (layoutParams != null) {
                layoutParams.topMargin = topInfoGroupMarginTop;
            }
        }
    }

    private void setDayNightMode(NavDayNightMode dayNightMode) {
        // Sets the mode on the navigator and mirrors it in the settings view; either step is
        // skipped when its target is null.
        if (navigator != null) {
            navigator.setDayNightMode(dayNightMode);
        }
        if (settingView != null) {
            settingView.updateDayNightMode(dayNightMode);
        }
    }

    /**
     * 重新居中车头.
     */
    private void setNavFollowed(boolean isFollowed, boolean fromInternal) {
        // Does nothing without a layer root; the new state comes back through
        // navModeChangeCallback.
        if (this.layerRoot == null) {
            return;
        }
        layerRoot.updateFollowed(isFollowed, fromInternal);
    }

    /**
     * Same route as setNavFollowed: the layer root applies the mode and reports it back through
     * the callback.
     */
    private void setNavMode(@NonNull NavMode navMode, boolean fromInternal) {
        if (layerRoot == null) {
            return;
        }
        layerRoot.updateNavMode(navMode, fromInternal);
    }

    private void setTrafficEnable(boolean trafficEnable) {
        if (layerRoot == null) {
            return;
        }
        layerRoot.setTrafficEnabled(trafficEnable);
    }

    private void setTtsEnableAndNotify(boolean ttsEnable) {
        // Both the navigator and its TTS player are needed; otherwise ttsEnable and the button are
        // left unchanged.
        if (navigator == null) {
            return;
        }
        NavigatorTTSPlayer ttsPlayer = navigator.getTTSPlayer();
        if (ttsPlayer == null) {
            return;
        }
        this.ttsEnable = ttsEnable;
        // Enabled means not muted, so the player is set to the inverse.
        ttsPlayer.setMuted(!ttsEnable);

        ttsButtonView.setTtsOn(ttsEnable);
    }

    /**
     * 设置tts模式.
     */
    private void setTtsMode(NavTTSMode ttsMode) {
        if (navigator != null) {
            navigator.setTTSMode(ttsMode);
        }
    }

    private void setupResizeObserver() {
        getViewTreeObserver().addOnGlobalLayoutListener(globalLayoutListener);
    }

    @Override
    public void addViewCallback(ViewCallback viewCallback) {
        // Callbacks are notified from the enlarged-map visibility callback.
        viewCallbacks.add(viewCallback);
    }

    /**
     * 关闭放大图.
     */
    @Override
    public void closeEnlargedMap() {
        // Same path as a tap on the enlarged map.
        onHideEnlargedMap();
    }

    @Override
    public View getView() {
        return this;
    }

    @Override
    public EnlargedMapUIConfig getEnlargedMapUIConfig() {
        // Read from the enlarged view, which holds the config.
        return enlargedInfoView.getEnlargedMapUIConfig();
    }

    @NonNull
    @Override
    public NavMapVisionConfig getNavMapVisionConfig() {
        return mapVisionConfig;
    }

    @Override
    @SuppressWarnings("unchecked")
    public <T extends NavUIComponent> T getUIComponent(Class<T> cls) {
        // Returns the traffic bar when cls is NavTrafficBar or a subclass of it; any other class
        // returns null.
        if (NavTrafficBar.class.isAssignableFrom(cls)) {
            return (T) trafficColorBar;
        }
        return null;
    }

    @Override
    public UIComponentConfig getUIComponentConfig() {
        return uiComponentConfig;
    }

    @Override
    public boolean isEnlargedMapUIShowing() {
        // Reports what the enlarged view last said it showed, not whether a show was requested.
        return enlargedMapIsShow;
    }

    /**
     * 关闭放大图
     */
    @Override
    public void onHideEnlargedMap() {
        // Clears the request, brings back the info panel, resets the enlarged view and removes its
        // tap-to-close listener.
        enlargedMapShouldShow = false;
        infoView.setVisibility(VISIBLE);
        enlargedInfoView.resetEnlarged();
        enlargedInfoView.setOnClickListener(null);
    }

    /**
     * 监听layerRoot的生命周期变化.
     */
    @Override
    public void onLayerRootInjected(MapLayerView<NavigatorDrive> layerView) {
        // Callbacks move from the old root to the new one only when the root changes; the same
        // root again re-registers nothing, and null only detaches.
        if (this.layerRoot != layerView) {
            if (this.layerRoot != null) {
                this.layerRoot.removeNavModeChangeCallback(navModeChangeCallback);
                this.layerRoot.getLayerSharedOptions().removeSwitchConfigObserver(switchConfigChangeObserver);
            }
            if (layerView != null) {
                layerView.addNavModeChangeCallback(navModeChangeCallback);

                LayerSharedOptions opt = layerView.getLayerSharedOptions();
                opt.addSwitchConfigObserver(switchConfigChangeObserver);
                // Takes the traffic state from the new root's shared options so the next
                // navigation start applies it.
                mapTrafficOn = opt.isTrafficEnabled();
            }
        }
        this.layerRoot = layerView;
    }

    /**
     * 监听MapBizHelper的生命周期变化.
     */
    @Override
    public void onMapBizApiInjected(MapBizApi mapBizHelper) {
        // May be null; every use checks for that.
        this.mapBizHelper = mapBizHelper;
    }

    /**
     * 展示放大图.
     */
    @Override
    public void onShowEnlargedMap(EnlargedImageModel data) {
        // Requests made in either overview mode are ignored, so the request flag stays false.
        if (currentNavMode == NavMode.MODE_OVERVIEW || currentNavMode == NavMode.MODE_REMAINING_OVERVIEW) {
            return;
        }
        enlargedMapShouldShow = true;
        infoView.setVisibility(View.INVISIBLE);
        enlargedInfoView.showEnlargedImage(data);
        // Tapping the enlarged view closes it through onHideEnlargedMap.
        enlargedInfoView.setOnClickListener(enlargedMapOnClick);
    }

    /**
     * 展示放大图.
     */
    @Override
    public void onShowEnlargedMap(EnlargedInfoModel data) {
        // Same as the image overload, but with info data.
        if (currentNavMode == NavMode.MODE_OVERVIEW || currentNavMode == NavMode.MODE_REMAINING_OVERVIEW) {
            return;
        }
        enlargedMapShouldShow = true;
        infoView.setVisibility(View.INVISIBLE);
        enlargedInfoView.showEnlargedInfo(data);
        enlargedInfoView.setOnClickListener(enlargedMapOnClick);
    }

    @Override
    public void onViewBound(NavigatorDrive driver) {
        Log.d("navdbg", "onViewBound ");
        // The new driver replaces the field; a null driver leaves this layer with no navigator.
        navigator = driver;
        if (navigator != null) {
            // Callbacks are delivered on the main looper, so observer code can touch views
            // directly.
            navigator.registerObserver(simpleCarNavigatorObserver, Looper.getMainLooper());

            // A layer bound during navigation sets up its UI at once rather than waiting for a
            // start callback.
            if (navigator.isNavigating()) {
                onDidStartNavigationReal();
            }
        }

        navEventObservers.dispatch(NavEventObserver.class, NavEventObserver::onViewBound);
    }

    @Override
    public void onViewUnBound() {
        Log.d("navdbg", "onViewUnBound ");
        if (navigator != null) {
            // The observer is removed before the reference is dropped, so no further updates reach
            // this layer.
            navigator.unregisterObserver(simpleCarNavigatorObserver);
            navigator = null;
        }

        navEventObservers.dispatch(NavEventObserver.class, NavEventObserver::onViewUnBound);
    }

    @Override
    public void removeViewCallback(ViewCallback viewCallback) {
        viewCallbacks.remove(viewCallback);
    }

    @Override
    public void setEnlargedMapUIConfig(EnlargedMapUIConfig enlargedMapUIConfig) {
        // Passed straight to the enlarged view.
        enlargedInfoView.setUiConfig(enlargedMapUIConfig);
    }

    @Override
    public void setNavMapVisionConfig(NavMapVisionConfig config) {
        // A null config keeps the current one.
        if (config == null) {
            return;
        }

        this.mapVisionConfig = config;

        // Extra points are sent only if the map business API is present; a later call, such as the
        // one at navigation start, sends them again.
        if (config.getExtraPoints() != null) {
            if (mapBizHelper != null) {
                mapBizHelper.setExtraPoints(config.getExtraPoints());
            }
        }

        // Posted so it runs on the UI queue; it reads the fields when it runs, so the latest
        // config and mode are used, and requestLayout leads to a new layout pass that recomputes
        // padding.
        post(() -> {
            if (mapPrivateApi == null) {
                return;
            }

            mapPrivateApi.setCameraCenterProportion(mapVisionConfig.getProportions().get(
                    currentNavMode).first, mapVisionConfig.getProportions().get(currentNavMode).second,
                    true); // 地图聚焦区域
            requestLayout();
        });
    }

    @Override
    public void setUIComponentConfig(@NonNull UIComponentConfig uiComponentConfig) {
        this.uiComponentConfig = uiComponentConfig;

        for (UIComponentConfig.UIComponent uiComponent : uiComponentConfig.getConfig().keySet()) {
            // A positive id maps the component to a view, which must implement ComponentToggleView
            // or a RuntimeException naming the id is thrown; of the components without a view,
            // only the toast tips are handled.
            int componentId = UIComponentIds.getViewId(uiComponent);
            boolean visible = uiComponentConfig.getConfig().get(uiComponent);
            if (componentId > 0) {
                View view = findViewById(componentId);
                if (view instanceof ComponentToggleView) {
                    ((ComponentToggleView) view).enable(visible);
                } else {
                    throw new RuntimeException("setComponentVisible " + componentId + " NOT implemented");
                }
            } else {
                if (uiComponent == UIComponentConfig.UIComponent.TOAST_TIPS_VIEW) {
                    toastTipsManager.setEnabled(visible);
                }
            }
        }

        // Toggled components can change the layout, so a visible lane is anchored again.
        if (laneView.getVisibility() == VISIBLE) {
            applyGuidelineConstraint();
        }
    }

    @Override
    public void setViewMarginConfig(ViewMarginConfig viewMarginConfig) {
        // The value is stored so later layout passes apply it again, and it is applied right away.
        topInfoGroupMarginTop = viewMarginConfig.getExtraMarginTop();
        resetTopInfoGroupMargin();
    }

}
