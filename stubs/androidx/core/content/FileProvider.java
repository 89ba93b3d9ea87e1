// Stand-in for AndroidX Core's FileProvider: content:// Uris for files under the roots declared in
// the provider's android.support.FILE_PROVIDER_PATHS xml (external-, files-, cache- and root-path entries;
// nothing reads them back here).
package androidx.core.content;

import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.Context;
import android.content.pm.PackageManager;
import android.content.pm.ProviderInfo;
import android.content.res.XmlResourceParser;
import android.database.Cursor;
import android.net.Uri;
import android.os.Environment;

import org.xmlpull.v1.XmlPullParser;

import java.io.File;
import java.io.IOException;
import java.util.LinkedHashMap;
import java.util.Map;

/**
 * Maps a file to a content Uri under the longest configured root that holds it. Unlike
 * FileProvider, it re-reads the paths xml on each call instead of caching it per authority, and it
 * knows only the files-, cache-, external- and root-path tags. getType and query give null and
 * openFile is not overridden, where FileProvider gives the MIME type from the file extension, a
 * cursor of display name and size, and the file's descriptor.
 */
public class FileProvider extends ContentProvider {

    public static Uri getUriForFile(Context context, String authority, File file) {
        try {
            String path = file.getCanonicalPath();
            String best = null, bestRoot = null;
            for (Map.Entry<String, File> e : roots(context, authority).entrySet()) {
                String root = e.getValue().getCanonicalPath();
                boolean inside = path.equals(root) || path.startsWith(root.endsWith("/") ? root : root + "/");
                if (inside && (bestRoot == null || root.length() > bestRoot.length())) {
                    best = e.getKey();
                    bestRoot = root;
                }
            }
            if (best == null) throw new IllegalArgumentException("Failed to find configured root that contains " + path);
            String rest = path.substring(bestRoot.length());
            if (rest.startsWith("/")) rest = rest.substring(1);
            return new Uri.Builder().scheme("content").authority(authority)
                    .encodedPath(Uri.encode(best) + "/" + Uri.encode(rest, "/")).build();
        } catch (IOException e) {
            throw new IllegalArgumentException(e);
        }
    }

    // Root name -> folder, read from the provider's paths xml.
    static Map<String, File> roots(Context context, String authority) {
        Map<String, File> roots = new LinkedHashMap<>();
        ProviderInfo info = context.getPackageManager().resolveContentProvider(authority, PackageManager.GET_META_DATA);
        int xml = info.metaData.getInt("android.support.FILE_PROVIDER_PATHS");
        try (XmlResourceParser parser = context.getResources().getXml(xml)) {
            for (int t = parser.next(); t != XmlPullParser.END_DOCUMENT; t = parser.next()) {
                if (t != XmlPullParser.START_TAG) continue;
                File base = null;
                switch (parser.getName()) {
                    case "files-path": base = context.getFilesDir(); break;
                    case "cache-path": base = context.getCacheDir(); break;
                    case "external-path": base = Environment.getExternalStorageDirectory(); break;
                    case "root-path": base = new File("/"); break;
                }
                if (base != null) roots.put(parser.getAttributeValue(null, "name"), new File(base, parser.getAttributeValue(null, "path")));
            }
        } catch (Exception e) {
            throw new IllegalArgumentException("Failed to parse the paths of " + authority, e);
        }
        return roots;
    }

    @Override
    public boolean onCreate() {
        return true;
    }

    @Override
    public String getType(Uri uri) {
        return null;
    }

    @Override
    public Cursor query(Uri uri, String[] projection, String selection, String[] selectionArgs, String sortOrder) {
        return null;
    }

    @Override
    public Uri insert(Uri uri, ContentValues values) {
        return null;
    }

    @Override
    public int update(Uri uri, ContentValues values, String selection, String[] selectionArgs) {
        return 0;
    }

    @Override
    public int delete(Uri uri, String selection, String[] selectionArgs) {
        return 0;
    }
}
