package com.tencent.navix.core.crashreport;

import java.util.Collections;
import java.util.Set;
import java.util.concurrent.CopyOnWriteArraySet;

/**
 * The tags that describe what the SDK is doing (e.g. "in_navigation"), attached to crash reports.
 */
public final class CrashReporter {

    private static final CrashReporter INSTANCE = new CrashReporter();

    private final Set<String> tags = new CopyOnWriteArraySet<>();

    private CrashReporter() {
    }

    public static CrashReporter getInstance() {
        return INSTANCE;
    }

    public void addTag(String tag) {
        tags.add(tag);
    }

    public void removeTag(String tag) {
        tags.remove(tag);
    }

    public Set<String> getTags() {
        return Collections.unmodifiableSet(tags);
    }
}
