// Stand-in for the gaya SDK's MigrationListener: told when a file migration ends.
package com.tencent.gaya.foundation.api.comps.tools.files;

import java.util.List;

/** Told of the files a migration moved (null when nothing was moved). */
public interface MigrationListener {
    void migrationNotify(List files, String destPath);
}
