/*
 * Robolectric tests that drive the personal info screen from the My tab and check that each edit
 * reaches both the backend's user row and the user held by DataManager. A picked picture is a
 * 16×16 PNG written to the screen's files directory and handed straight to the picture library's
 * static result listener, never through an activity result. pickAvatar then waits until the
 * backend avatar has changed and DataManager agrees with it. The tests cover the album and camera
 * avatars, the birth date turning into an age, and the nickname, signature and address screens.
 */
package com.veldavio.beautiful;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.graphics.Bitmap;
import android.widget.EditText;
import android.widget.NumberPicker;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonObject;
import com.luck.picture.lib.config.PictureSelectionConfig;
import com.luck.picture.lib.entity.LocalMedia;
import com.veldavio.beautiful.base.DataManager;
import com.veldavio.beautiful.ui.main.MainActivity;
import com.veldavio.beautiful.ui.my.PersonalInfoActivity;
import com.veldavio.beautiful.ui.my.info.ChangeAutographActivity;
import com.veldavio.beautiful.ui.my.info.ChangeNicknameActivity;
import com.veldavio.beautiful.ui.my.info.MyAddressActivity;
import com.veldavio.beautiful.ui.my.info.PhotoActivity;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.net.URL;
import java.nio.file.Files;
import java.time.Duration;
import java.util.Calendar;
import java.util.List;

import backend.Backend;

/** Personal info: avatar (album or camera, through the OSS upload), birth date, nickname, signature. */
public class PersonalInfoTest extends AppTest {

    /**
     * Scans every row of the backend's users table and returns the first whose phoneNumber
     * matches. When no row matches it throws an AssertionError instead of returning null, so a
     * test stops at the lookup.
     */
    static JsonObject user(String phone) {
        for (JsonObject u : Backend.rows("users")) {
            if (u.get("phoneNumber").getAsString().equals(phone)) {
                return u;
            }
        }
        throw new AssertionError("no user " + phone);
    }

    /** A picture on the device, as the picker hands it over after compressing it. */
    static LocalMedia picture(Activity activity, String name) throws Exception {
        // A second call with the same name overwrites the same file.
        File file = new File(activity.getFilesDir(), name);
        try (FileOutputStream out = new FileOutputStream(file)) {
            Bitmap.createBitmap(16, 16, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        LocalMedia media = new LocalMedia();
        media.setPath(file.getPath());
        media.setMimeType("image/png");
        // The compressed flag and compress path both point at the written file, so code that reads
        // the compressed copy finds real bytes; pickAvatar later returns getCompressPath for the
        // byte comparison.
        media.setCompressed(true);
        media.setCompressPath(file.getPath());
        return media;
    }

    /** The picker the screen opened ends with this choice, as the library reports it. */
    static void picked(Activity activity, LocalMedia... media) {
        // Consumes the screen's next started intent and requires it to be one of the picture
        // library's activities, so a screen that opened nothing fails here before any result is
        // delivered.
        assertTrue(shadowOf(activity).getNextStartedActivity().getComponent().getClassName().startsWith("com.luck.picture.lib."));
        // The choice goes through the listener the library keeps statically, so this must run
        // after the screen has opened the picker and set that listener.
        PictureSelectionConfig.listener.onResult(List.of(media));
    }

    /** The personal info screen, opened from the My tab by the avatar. */
    private static ActivityController<PersonalInfoActivity> personalInfo() {
        MainActivity main = MyPageTest.myTab(BUYER, "小美");
        main.findViewById(R.id.user_img).performClick();
        // The intent the avatar click started is used to build the screen and take it through
        // setup.
        return build(PersonalInfoActivity.class, shadowOf(main).getNextStartedActivity()).setup();
    }

    /** Taps the avatar and the given entry of the picture menu, and picks a new picture. */
    private static File pickAvatar(PersonalInfoActivity info, int entry) throws Exception {
        info.findViewById(R.id.hexagonImageView).performClick();
        // The picture menu is the latest popup window on the application, and entry is the id of
        // one item in its content view.
        shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView().findViewById(entry).performClick();
        LocalMedia media = picture(info, "avatar.png");
        picked(info, media);
        // The old value is read after delivering the picture. The wait then needs the backend
        // value to differ from it and DataManager's avatar to equal it, so server and local cache
        // agree.
        String old = user(BUYER).get("avatar").getAsString();
        waitFor("the new avatar saved", () -> !user(BUYER).get("avatar").getAsString().equals(old)
                && DataManager.Companion.getInstance().getUser().getAvatar().equals(user(BUYER).get("avatar").getAsString()));
        return new File(media.getCompressPath());
    }

    @Test
    public void avatarFromAlbumIsUploadedSavedAndShownBig() throws Exception {
        PersonalInfoActivity info = personalInfo().get();
        File file = pickAvatar(info, R.id.selectionAlbum);
        String url = user(BUYER).get("avatar").getAsString();
        // The avatar must be a media URL on the local backend, whose port Backend.start() returns.
        assertTrue(url.startsWith("http://127.0.0.1:" + Backend.start() + "/media/"));
        // Downloads the saved avatar and requires it to be byte for byte the file that was picked.
        try (var in = new URL(url).openStream()) {
            assertArrayEquals(Files.readAllBytes(file.toPath()), in.readAllBytes());
        }

        info.findViewById(R.id.hexagonImageView).performClick();
        // The same popup menu, this time its big picture entry, which opens PhotoActivity for the
        // screenshot.
        shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView().findViewById(R.id.bigPicture).performClick();
        screenshot(next(info, PhotoActivity.class), "photo");
    }

    /** Picks today's date, the given years back, in the birth date picker. */
    private static void birthDate(PersonalInfoActivity info, int yearsBack) {
        info.findViewById(R.id.rlAge).performClick();
        // Only the year wheel is moved, so month and day keep their preset values; with yearsBack
        // 30 the year is 30 below the current one.
        int year = Calendar.getInstance().get(Calendar.YEAR) - yearsBack;
        ((NumberPicker) info.findViewById(R.id.year)).setValue(year);
        info.findViewById(R.id.tv_define).performClick();
        // The saved birthDate string must begin with that year and a dash.
        waitFor("the birth date saved", () -> user(BUYER).get("birthDate").getAsString().startsWith(year + "-"));
    }

    @Test
    public void birthDateIsSavedAndAgeShown() {
        PersonalInfoActivity info = personalInfo().get();
        birthDate(info, 30);
        // An age of exactly 30 relies on month and day being left at today, so the age comes out
        // as yearsBack.
        waitFor("the age", () -> ((TextView) info.findViewById(R.id.tvAge)).getText().toString().equals("30"));
        assertEquals(30, DataManager.Companion.getInstance().getUser().getAge());
    }

    @Test
    public void avatarFromCameraIsSavedAndKeptWhenTheBirthDateFollows() throws Exception {
        ActivityController<PersonalInfoActivity> controller = personalInfo();
        // The camera entry still launches the library's picker, so the same PNG comes back as the
        // result.
        pickAvatar(controller.get(), R.id.takePicture);
        String avatar = user(BUYER).get("avatar").getAsString();
        // Saving the birth date after the avatar must not put a stale avatar back into
        // DataManager's user, which the last assertion checks.
        birthDate(controller.get(), 20);
        waitFor("the age", () -> DataManager.Companion.getInstance().getUser().getAge() == 20);
        assertEquals(avatar, DataManager.Companion.getInstance().getUser().getAvatar());
    }

    @Test
    public void nicknameSignatureAndAddresses() {
        ActivityController<PersonalInfoActivity> controller = personalInfo();
        PersonalInfoActivity info = controller.get();
        info.findViewById(R.id.rlNickname).performClick();
        ChangeNicknameActivity nickname = next(info, ChangeNicknameActivity.class);
        EditText field = nickname.findViewById(R.id.etNickname);
        // The field starts with the current nickname.
        assertEquals("小美", field.getText().toString());
        field.setText("");
        nickname.findViewById(R.id.m_right_text).performClick();
        // An empty nickname is refused with a toast and nothing is saved.
        assertEquals("昵称不能为空", ShadowToast.getTextOfLatestToast());
        pass(Duration.ZERO); // ButterKnife takes the next click once the main looper has run
        field.setText("小美同学");
        nickname.findViewById(R.id.m_right_text).performClick();
        // The screen finishes only after the save, so its finishing is the signal that the backend
        // row holds the new value.
        waitFor("the nickname saved", () -> nickname.isFinishing());
        assertEquals("小美同学", user(BUYER).get("nickname").getAsString());

        info.findViewById(R.id.rlAutograph).performClick();
        ChangeAutographActivity signature = next(info, ChangeAutographActivity.class);
        ((EditText) signature.findViewById(R.id.etAutograph)).setText("一针一线");
        signature.findViewById(R.id.m_right_text).performClick();
        waitFor("the signature saved", () -> signature.isFinishing());
        assertEquals("一针一线", user(BUYER).get("signature").getAsString());

        // Pausing and resuming makes the screen show its values again, and the labels must then
        // carry the new nickname and signature.
        controller.pause().resume();
        assertEquals("小美同学", ((TextView) info.findViewById(R.id.tvNickname)).getText().toString());
        assertEquals("一针一线", ((TextView) info.findViewById(R.id.tvAutograph)).getText().toString());

        info.findViewById(R.id.rlAddress).performClick();
        RecyclerView addresses = next(info, MyAddressActivity.class).findViewById(R.id.swipeRecyclerView);
        // The address list fills asynchronously and must reach the buyer's two addresses.
        waitFor("the addresses", () -> addresses.getAdapter() != null && addresses.getAdapter().getItemCount() == 2);
    }
}
