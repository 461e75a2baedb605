/*
 * Backs SDKFileFinder by building a FileStore from the SDK options and handing out file and
 * directory descriptors, usage and capacity from it. onCreated must run first: it sets storage and
 * migrator, picks the root directory, applies any overflow policy and posts the migrator's prepare
 * job on the scheduled worker. migrateFile posts a migration job on the same worker when its paths
 * are usable, or reports back to the listener at once otherwise.
 */
package com.tencent.gaya.foundation.internal;

import com.tencent.gaya.foundation.api.comps.multitask.job.JobWorker;
import com.tencent.gaya.foundation.api.comps.tools.SDKFileFinder;
import com.tencent.gaya.foundation.api.comps.tools.files.FileDesc;
import com.tencent.gaya.foundation.api.comps.tools.files.FileFinder;
import com.tencent.gaya.foundation.api.comps.tools.files.FileSharePrefer;
import com.tencent.gaya.foundation.api.comps.tools.files.MigrationListener;
import com.tencent.gaya.framework.BizOptions;
import com.tencent.gaya.framework.SDKContext;
import com.tencent.gaya.framework.SDKOptions;
import com.tencent.gaya.framework.StatelessComponent;
import com.tencent.gaya.framework.annotation.SDKCompRefer;
import com.tencent.gaya.framework.tools.FileUtil;
import com.tencent.gaya.framework.tools.TextUtils;

import java.io.File;
import java.util.List;

@SDKCompRefer(
        interfaceCls = SDKFileFinder.class,
        optionsClasses = FileFinderOptions.class
)
public class FileFinderComponent extends StatelessComponent implements SDKFileFinder {

    /**
     * Read from USE_PRIVATE_DISK; selects which root getSdkDirRoot and the named subdirectories
     * hang from.
     */
    private boolean privateDisk;
    private FileStore storage;
    private MigrationManager migrator;

    @Override
    public FileDesc asDirectoryDesc(String dir) {
        return storage.getOrCreateDir(dir);
    }

    @Override
    public FileDesc asFileDesc(String file) {
        FileStore storage = this.storage;
        // private paths resolve under the private root, all others under the public one
        return (storage.isPrivatePath(file) ? storage.privateDesc : storage.publicDesc).createFile(file);
    }

    @Override
    public FileSharePrefer getFileSharePrefer(String name) {
        // Each call wraps a fresh SharedPreferences view for the given name.
        return new FileSharePreferImpl(mSDKContext.getContext(), name);
    }

    @Override
    public long getCurrentUsage() {
        FileStore storage = this.storage;
        // Usage comes from the index's recorded total, not from scanning the disk; with no index
        // it reports 0.
        if(storage.index != null) {
            return storage.index.indexData.getTotalLength();
        }
        return 0L;
    }

    @Override
    public long getMaxCapacity() {
        return storage.capacity;
    }

    @Override
    public FileDesc getSdkDirData() {
        return getSdkDirRoot().addPath("Data");
    }

    @Override
    public FileDesc getSdkDirDownload() {
        return getSdkDirRoot().addPath("Download");
    }

    @Override
    public FileDesc getSdkDirLog() {
        return getSdkDirRoot().addPath("Log");
    }

    @Override
    public FileDesc getSdkDirRoot() {
        return privateDisk? storage.privateDesc : storage.publicDesc;
    }

    @Override
    public FileDesc getSdkDirTemp() {
        return getSdkDirRoot().addPath("Temp");
    }

    @Override
    public void migrateFile(String src, String old, MigrationListener migrationListener) {
        if(migrationListener == null) {
            // A null listener is replaced by a no-op so the notify calls below need no null
            // checks.
            migrationListener = FileFinderComponent::noopMigrationNotify;
        }
        MigrationManager migrator = this.migrator;
        // The listener is stored on the shared migrator, so a later call replaces the one set by
        // an earlier call.
        migrator.migrationListener = migrationListener;
        // Both paths must be non-empty and the source must exist; otherwise the listener is told
        // at once with a null file list and the source path.
        if(!TextUtils.isEmpty(src) && !TextUtils.isEmpty(old) && new File(src).exists()) {
            migrator.jobs.newJob(new MigrationManager.MigrateJob(migrator, src, old))
                    .postTo(migrator.jobs.get(JobWorker.Type.Scheduled));
            return;
        }
        migrator.migrationListener.migrationNotify(null, src);
    }

    private static void noopMigrationNotify(List files, String destPath) {

    }

    @Override
    public void onCreated(SDKContext sdkContext) {
        super.onCreated(sdkContext);

        BizOptions options = sdkContext.getOptions();
        String customRootDir = options.getStringValue(SDKOptions.GlobalOptions.Attribute.CUSTOM_ROOT_DIR);
        // The directory name defaults to "sdk_" followed by the business id.
        String directoryName =
                options.getStringValue(FileFinder.Options.Attribute.DIR_NAME, "sdk_" + sdkContext.getBizId());
        privateDisk = options.getBoolValue(FileFinder.Options.Attribute.USE_PRIVATE_DISK);
        // Indexing defaults to true when the option is unset.
        boolean index = options.getValue(FileFinder.Options.Attribute.AUTO_INDEX_FILES, boolean.class, true);
        FileFinder.FileDescOverflowPolicy overflowPolicy =
                options.getValue(FileFinder.Options.Attribute.OVERFLOW_POLICY, FileFinder.FileDescOverflowPolicy.class);

        // A custom root is used only if it is non-empty and already exists; otherwise the store
        // uses its own default root.
        if(TextUtils.isEmpty(customRootDir) || !FileUtil.exists(customRootDir)) {
            this.storage = new FileStore(sdkContext, directoryName, index);
        }else {
            this.storage = new FileStore(sdkContext, customRootDir, directoryName, index);
        }
        if(overflowPolicy != null) {
            this.storage.setOverflowPolicy(overflowPolicy);
        }

        MigrationManager migrator = new MigrationManager(sdkContext);
        this.migrator = migrator;
        // Preparation runs as a scheduled job, so it may still be pending when onCreated returns.
        migrator.jobs.newJob(new MigrationManager.PrepareJob(migrator))
                .postTo(migrator.jobs.get(JobWorker.Type.Scheduled));
    }

}
