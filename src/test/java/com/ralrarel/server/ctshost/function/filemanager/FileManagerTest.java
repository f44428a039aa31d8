/*
 * Writes real files under the shared storage directory, opens the dashboard's image and duplicate
 * cards from home, and checks the folder tabs, counts and deletions against what stays on disk.
 * open waits for home to measure before tapping a card. delete confirms the dialog once its
 * countdown has passed. tabs and select read the tabs and pick one by folder prefix, and check
 * ticks a grid cell by file name. Storage is granted before each test, and the last test revokes
 * it to cover a late grant.
 */
package com.ralrarel.server.ctshost.function.filemanager;

import static com.ralrarel.server.ctshost.AppRun.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Environment;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.tabs.TabLayout;
import com.ralrarel.server.ctshost.R;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.time.Duration;
import java.util.Arrays;
import java.util.HashSet;
import java.util.Set;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

/** The dashboard's file cards over files made on the shared storage. */
@RunWith(RobolectricTestRunner.class)
public class FileManagerTest {

    @Before
    public void grantStorage() {
        // The last test calls this again by hand after it denies the same two permissions.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(
                Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
    }

    @Test
    public void imagesAreGroupedByTopFolderAndTheSelectedOnesLeaveTheDisk() throws Exception {
        // Images of 1000, 2000 and 3000 bytes. The PDF is there to show that the image page
        // ignores it.
        File a = file("DCIM/Camera/a.jpg", 1000);
        File b = file("DCIM/b.jpg", 2000);
        File c = file("Pictures/c.png", 3000);
        file("Download/d.pdf", 500);
        Activity page = open(R.id.file_clean_img, FreFileManagerActivity.class);
        waitFor(() -> items(page) == 3);
        // All is 6000 B, shown as 5.9KB (6000/1024 ≈ 5.86). DCIM collects a from DCIM/Camera and b
        // from DCIM under the top folder, 3000 B shown as 2.9KB, and Pictures is also 3000 B.
        assertEquals(set("全部(5.9KB)", "DCIM(2.9KB)", "Pictures(2.9KB)"), tabs(page));
        assertEquals("3张图片", text(page, R.id.tv_file_video_count));

        check(page, b);
        check(page, c);
        delete(page, R.id.tv_delete);
        waitFor(() -> tabs(page).size() == 2);
        // Only a is left. At 1000 B, under 1024, it shows in bytes as 1000.0B, and the emptied
        // Pictures tab is gone.
        assertEquals(set("全部(1000.0B)", "DCIM(1000.0B)"), tabs(page));
        assertTrue(a.exists());
        assertFalse(b.exists() || c.exists());
    }

    @Test
    public void deletesInAFolderTabUpdateThatTabAndTheAllFilesTab() throws Exception {
        // Files at the storage root land in the 其他 tab, and z lands in DCIM.
        File x = file("x.jpg", 1000);
        file("y.jpg", 2000);
        File z = file("DCIM/z.jpg", 3000);
        Activity page = open(R.id.file_clean_img, FreFileManagerActivity.class);
        waitFor(() -> tabs(page).size() == 3);
        select(page, "其他");
        waitFor(() -> items(page) == 2);
        check(page, x);
        delete(page, R.id.tv_delete);
        waitFor(() -> !x.exists() && items(page) == 1);
        // With x gone, All is 5000 B shown as 4.9KB, 其他 is 2000 B shown as 2.0KB (1.95 rounded),
        // and DCIM is unchanged.
        assertEquals(set("全部(4.9KB)", "其他(2.0KB)", "DCIM(2.9KB)"), tabs(page));

        select(page, "DCIM");
        waitFor(() -> items(page) == 1);
        // Select all acts on the current DCIM tab only. Deleting it drops that tab and brings All
        // down to y's 2000 B.
        page.findViewById(R.id.ll_select_all).performClick();
        delete(page, R.id.tv_delete);
        waitFor(() -> tabs(page).size() == 2);
        assertEquals(set("全部(2.0KB)", "其他(2.0KB)"), tabs(page));
        assertFalse(z.exists());
    }

    @Test
    public void aTappedImageOpensInThePreviewAndIsDeletedThere() throws Exception {
        file("DCIM/a.jpg", 1000);
        file("DCIM/b.jpg", 2000);
        Activity page = open(R.id.file_clean_img, FreFileManagerActivity.class);
        waitFor(() -> items(page) == 2);
        // The tapped file's name is read from the cell, since the test does not fix which of the
        // two images sits second.
        View second = cell(page, 1);
        File tapped = new File(Environment.getExternalStorageDirectory(), "DCIM/" + text(second, R.id.tv_title));
        second.performClick();
        Activity preview = next(FreFileManagerPreviewActivity.class);
        // The preview title shows position over total, so the second cell opens as 2/2.
        assertEquals("2/2", title(preview));
        preview.findViewById(R.id.ll_select_all).performClick();
        assertEquals("已选1个", text(preview, R.id.tv_had_choose));
        delete(preview, R.id.ll_delete);
        // After the delete, one image remains, so the title becomes 1/1.
        waitFor(() -> "1/1".equals(title(preview)));
        assertFalse(tapped.exists());
    }

    @Test
    public void duplicatesAutoSelectKeepsOneCopyOfEachGroupAndDeletesTheRest() throws Exception {
        // Two duplicate groups are built from identical content. sameSize has as many bytes as the
        // reports but different content, so matching size alone does not make a duplicate.
        File[] reports = {file("Download/r.pdf", "report"), file("Documents/r.pdf", "report"), file("r.pdf", "report")};
        File[] photos = {file("DCIM/p.jpg", "photo!"), file("Pictures/p.jpg", "photo!")};
        File sameSize = file("Download/s.pdf", "rePort");
        Activity page = open(R.id.file_clean_repeat, FreFileManagerDuplicateFileActivity.class);
        waitFor(() -> "2组重复文件".equals(text(page, R.id.tv_file_video_count)));
        page.findViewById(R.id.ll_select_all).performClick();
        delete(page, R.id.tv_delete);
        waitFor(() -> "0组重复文件".equals(text(page, R.id.tv_file_video_count)));
        // Auto select leaves exactly one file of each group on disk.
        assertEquals(1, Arrays.stream(reports).filter(File::exists).count());
        assertEquals(1, Arrays.stream(photos).filter(File::exists).count());
        assertTrue(sameSize.exists());
    }

    @Test
    public void aPageOpenedBeforeStorageIsGrantedShowsTheFilesOnceItIs() throws Exception {
        // The page is built directly with the extras the card would pass, while storage is denied,
        // so its first load reads nothing.
        shadowOf(RuntimeEnvironment.getApplication()).denyPermissions(
                Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), FreFileManagerActivity.class)
                .putExtra("media_type", "media_type_image").putExtra("source", "feature");
        FreFileManagerActivity page = Robolectric.buildActivity(FreFileManagerActivity.class, intent).setup().get();
        idle(2000); // nothing can be read yet
        file("DCIM/a.jpg", 1000);
        grantStorage();
        // A result code of 0 is PERMISSION_GRANTED for both permissions. The file made after
        // startup must now appear.
        page.onRequestPermissionsResult(0, new String[] {Manifest.permission.WRITE_EXTERNAL_STORAGE,
                Manifest.permission.READ_EXTERNAL_STORAGE}, new int[] {0, 0});
        waitFor(() -> items(page) == 1);
        assertFalse(page.isFinishing());
    }

    private static File file(String path, int size) throws Exception {
        // The string has size 'x' characters, and each is one byte in UTF-8, so the file's byte
        // size equals size.
        return file(path, new String(new char[size]).replace('\0', 'x'));
    }

    private static File file(String path, String content) throws Exception {
        File file = new File(Environment.getExternalStorageDirectory(), path);
        // Nested folders are made as needed. For root files the parent is the storage directory
        // itself.
        file.getParentFile().mkdirs();
        Files.write(file.toPath(), content.getBytes(StandardCharsets.UTF_8));
        return file;
    }

    /** Taps the dashboard's card once home has measured the files; the page has them once its own scan is in. */
    private static Activity open(int cardId, Class<? extends Activity> type) {
        View card = dashboard(home()).requireView().findViewById(cardId);
        // The card's size text fills in only after home has measured the files. Tapping earlier
        // could open the page before then.
        waitFor(() -> text(card, R.id.tv_size).length() > 0);
        card.performClick();
        Activity page = next(type);
        idle(2000);
        return page;
    }

    /** Confirms the delete dialog the button opens, once its countdown has run. */
    private static void delete(Activity page, int button) throws Exception {
        Thread.sleep(500); // the button takes no second tap within 400 ms
        page.findViewById(button).performClick();
        // The dialog is taken before idling, while it is the latest one shown.
        Dialog dialog = ShadowDialog.getLatestDialog();
        // Six seconds of looper time covers the dialog's countdown before confirm is tapped.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(6));
        dialog.findViewById(R.id.tv_confirm).performClick();
    }

    private static int items(Activity page) {
        return ((RecyclerView) page.findViewById(R.id.recyclerView)).getAdapter().getItemCount();
    }

    private static View cell(Activity page, int position) {
        // Idling first lets the RecyclerView lay out, so a holder exists for the position.
        idle(200);
        return ((RecyclerView) page.findViewById(R.id.recyclerView)).findViewHolderForAdapterPosition(position).itemView;
    }

    /** Ticks the grid cell of this file. */
    private static void check(Activity page, File file) {
        // items is read again on each pass, and a cell whose title matches the file's name gets
        // its check box tapped.
        for (int i = 0; i < items(page); i++) {
            if (text(cell(page, i), R.id.tv_title).equals(file.getName())) {
                cell(page, i).findViewById(R.id.iv_check_box).performClick();
            }
        }
    }

    /**
     * A set is used because the tests compare tab texts without depending on tab order.
     */
    private static Set<String> tabs(Activity page) {
        TabLayout tabs = page.findViewById(R.id.tab_layout);
        Set<String> texts = new HashSet<>();
        for (int i = 0; i < tabs.getTabCount(); i++) {
            texts.add(String.valueOf(tabs.getTabAt(i).getText()));
        }
        return texts;
    }

    private static void select(Activity page, String folder) {
        TabLayout tabs = page.findViewById(R.id.tab_layout);
        for (int i = 0; i < tabs.getTabCount(); i++) {
            // Matching on "folder(" keeps a folder name from matching some other tab that merely
            // starts with the same letters.
            if (String.valueOf(tabs.getTabAt(i).getText()).startsWith(folder + "(")) {
                tabs.getTabAt(i).select();
            }
        }
    }

    private static String title(Activity preview) {
        return text(preview.findViewById(R.id.layout_title), R.id.tv_title);
    }

    private static String text(Activity page, int id) {
        return text(page.getWindow().getDecorView(), id);
    }

    private static String text(View view, int id) {
        return String.valueOf(((TextView) view.findViewById(id)).getText());
    }

    private static Set<String> set(String... texts) {
        return new HashSet<>(Arrays.asList(texts));
    }
}
