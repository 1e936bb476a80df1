package com.valtetor.unseen.whatsappstatus.status11.wastatus;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.Intent;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.net.Uri;
import android.os.Looper;
import android.os.ParcelFileDescriptor;
import android.provider.DocumentsContract;
import android.provider.DocumentsContract.Document;

import androidx.documentfile.provider.DocumentFile;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.squareup.picasso.PicassoProvider;
import com.valtetor.unseen.R;
import com.valtetor.unseen.whatsappstatus.AppUtils;
import com.valtetor.unseen.whatsappstatus.helper.MediaPreferences;

import io.reactivex.plugins.RxJavaPlugins;
import io.reactivex.schedulers.Schedulers;

import org.apache.commons.io.FileUtils;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class WAStatusFragmentTest {
    private final File folder = new File(AppUtils.statusDirectoryPath);
    private final File gallery = new File(AppUtils.getStatusGalleryDir(null));

    @Before
    public void setUp() {
        RxJavaPlugins.setIoSchedulerHandler(scheduler -> Schedulers.trampoline());
        Robolectric.setupContentProvider(PicassoProvider.class);
        Robolectric.setupContentProvider(FolderDocuments.class, FolderDocuments.AUTHORITY);
    }

    @After
    public void tearDown() throws Exception {
        RxJavaPlugins.reset();
        FileUtils.deleteDirectory(folder);
        FileUtils.deleteDirectory(gallery);
    }

    @Test
    public void mediaStatusesShowNewestFirstAndSaveCopiesOneIntoTheGallery() throws Exception {
        status("old.jpg", 3000, "first");
        status("new.mp4", 1000, "third");
        status("mid.jpg", 2000, "second");
        status("notes.txt", 500, "not a status");
        Uri tree = DocumentsContract.buildTreeDocumentUri(FolderDocuments.AUTHORITY, folder.getPath());
        FragmentActivity host = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        new MediaPreferences(host).editor.putString(WAStatusFragment.KEY_STATUS_TREE, tree.toString()).commit();

        WAStatusFragment tab = new WAStatusFragment();
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, tab).commitNow();
        shadowOf(Looper.getMainLooper()).idle();

        WAStatusWith11ListAdapter shown = (WAStatusWith11ListAdapter) tab.recyclerView.getAdapter();
        List<String> names = new ArrayList<>();
        for (DocumentFile status : shown.getCurrentList()) {
            names.add(status.getName());
        }
        assertEquals(List.of("new.mp4", "mid.jpg", "old.jpg"), names);

        RecyclerView.ViewHolder second = tab.recyclerView.findViewHolderForAdapterPosition(1);
        second.itemView.findViewById(R.id.parent_click).performClick();
        Intent preview = shadowOf(host).getNextStartedActivity();
        StatusPriviewActivity screen = Robolectric.buildActivity(StatusPriviewActivity.class, preview).setup().get();
        screen.findViewById(R.id.status_save).performClick();

        assertArrayEquals("second".getBytes(), FileUtils.readFileToByteArray(new File(gallery, "mid.jpg")));
        assertEquals(1, gallery.list().length);
    }

    private void status(String name, long age, String content) throws Exception {
        File file = new File(folder, name);
        FileUtils.writeStringToFile(file, content, "UTF-8");
        file.setLastModified(System.currentTimeMillis() - age * 1000);
    }

    /** The storage provider's document tree over a folder the user granted: document ids are the files' paths. */
    public static class FolderDocuments extends ContentProvider {
        static final String AUTHORITY = "com.android.externalstorage.documents";

        @Override
        public Cursor query(Uri uri, String[] projection, String selection, String[] args, String sort) {
            MatrixCursor cursor = new MatrixCursor(projection);
            if ("children".equals(uri.getLastPathSegment())) {
                for (File child : new File(DocumentsContract.getDocumentId(uri)).listFiles()) {
                    cursor.addRow(new Object[]{child.getPath()});
                }
                return cursor;
            }
            File file = new File(DocumentsContract.getDocumentId(uri));
            Object[] row = new Object[projection.length];
            for (int i = 0; i < projection.length; i++) {
                switch (projection[i]) {
                    case Document.COLUMN_DISPLAY_NAME:
                        row[i] = file.getName();
                        break;
                    case Document.COLUMN_MIME_TYPE:
                        row[i] = file.isDirectory() ? Document.MIME_TYPE_DIR : "application/octet-stream";
                        break;
                    case Document.COLUMN_LAST_MODIFIED:
                        row[i] = file.lastModified();
                        break;
                    default:
                        row[i] = file.getPath();
                }
            }
            cursor.addRow(row);
            return cursor;
        }

        @Override
        public ParcelFileDescriptor openFile(Uri uri, String mode) throws java.io.FileNotFoundException {
            return ParcelFileDescriptor.open(new File(DocumentsContract.getDocumentId(uri)), ParcelFileDescriptor.MODE_READ_ONLY);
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
        public Uri insert(Uri uri, ContentValues values) {
            return null;
        }

        @Override
        public int delete(Uri uri, String selection, String[] args) {
            return 0;
        }

        @Override
        public int update(Uri uri, ContentValues values, String selection, String[] args) {
            return 0;
        }
    }
}
