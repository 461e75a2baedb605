package com.tencent.navix.core.enlarged;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Looper;

import com.tencent.navix.api.model.NavDriveDataInfo;
import com.tencent.navix.api.model.NavEnlargedMapInfo;
import com.tencent.navix.api.observer.SimpleNavigatorDriveObserver;
import com.tencent.navix.core.common.jce.navcore.JCNavEnlargedMapInfo;
import com.tencent.navix.core.common.observers.ObserverList;
import com.tencent.navix.core.enlarged.model.EnlargedImageModel;
import com.tencent.navix.core.enlarged.model.EnlargedInfoModel;

import java.io.InputStream;

/**
 * Follows the junction view state of drive navigation and tells its listeners when the junction
 * view shows and hides. A junction whose pattern picture is among the config's resources (a
 * classpath folder) shows as that picture; any other as the map-drawn view.
 */
public class JunctionEnlarger extends SimpleNavigatorDriveObserver {

    /** Whether junction views are shown, and where their pattern pictures are. */
    public static final class JunctionEnlargerConfig {
        private final boolean enable;
        private final String resourcePath;

        private JunctionEnlargerConfig(Builder b) {
            this.enable = b.enable;
            this.resourcePath = b.resourcePath;
        }

        public static Builder newBuilder() {
            return new Builder();
        }

        public boolean isEnable() {
            return enable;
        }

        public String getResourcePath() {
            return resourcePath;
        }

        public static final class Builder {
            private boolean enable = true;
            private String resourcePath = "";

            public Builder setEnable(boolean enable) {
                this.enable = enable;
                return this;
            }

            public Builder setResourcePath(String resourcePath) {
                this.resourcePath = resourcePath == null ? "" : resourcePath;
                return this;
            }

            public JunctionEnlargerConfig build() {
                return new JunctionEnlargerConfig(this);
            }
        }
    }

    private final JunctionEnlargerConfig config;
    private final ObserverList<EnlargedMapListener> listeners = new ObserverList<>();
    private boolean showing;

    public JunctionEnlarger(JunctionEnlargerConfig config) {
        this.config = config;
    }

    public void registerListener(EnlargedMapListener listener, Looper looper) {
        listeners.register(listener, looper);
    }

    public void unregisterListener(EnlargedMapListener listener) {
        listeners.unregister(listener);
    }

    @Override
    public void onNavDataInfoUpdate(NavDriveDataInfo info) {
        NavEnlargedMapInfo map = info == null ? null : info.getNavEnlargedMapInfo();
        boolean show = config.isEnable() && map != null && map.isShowing();
        if (show && !showing) {
            JCNavEnlargedMapInfo jc = new JCNavEnlargedMapInfo();
            jc.isShowing_ = true;
            jc.distance_to_map_ = map.getDistanceToMap();
            jc.pattern_url_ = map.getPatternUrl();
            Bitmap picture = loadPattern(jc.pattern_url_);
            if (picture != null) {
                EnlargedImageModel model = new EnlargedImageModel(jc, picture);
                listeners.dispatch(EnlargedMapListener.class, l -> l.onShowEnlargedMap(model));
            } else {
                EnlargedInfoModel model = new EnlargedInfoModel(jc, map.getData());
                listeners.dispatch(EnlargedMapListener.class, l -> l.onShowEnlargedMap(model));
            }
        } else if (!show && showing) {
            listeners.dispatch(EnlargedMapListener.class, EnlargedMapListener::onHideEnlargedMap);
        }
        showing = show;
    }

    @Override
    public void onDidStopNavigation() {
        if (showing) {
            showing = false;
            listeners.dispatch(EnlargedMapListener.class, EnlargedMapListener::onHideEnlargedMap);
        }
    }

    private Bitmap loadPattern(String pattern) {
        if (pattern == null || pattern.isEmpty() || config.getResourcePath().isEmpty()) {
            return null;
        }
        try (InputStream in = JunctionEnlarger.class.getClassLoader().getResourceAsStream(config.getResourcePath() + "/" + pattern)) {
            return in == null ? null : BitmapFactory.decodeStream(in);
        } catch (Exception e) {
            return null;
        }
    }
}
