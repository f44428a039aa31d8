/*
 * Tests the number lookup page under the zh-rCN locale. The first test opens the page from the
 * second entry of home's tool list and reads the region and carrier text for three numbers. The
 * second test builds the page on its own and checks how the field filters input and when the
 * button enables.
 */
package com.ralrarel.server.ctshost.function.phonenumber;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.ralrarel.server.ctshost.AppRun;
import com.ralrarel.server.ctshost.R;
import com.ralrarel.server.ctshost.function.main.FreMainActivity;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "zh-rCN")
public class FrePhoneNumberActivityTest {
    @Rule
    public final AppRun run = new AppRun();

    @Test
    public void typedNumbersShowTheirRegionAndCarrier() {
        FreMainActivity main = AppRun.home();
        RecyclerView tools = main.findViewById(R.id.tool_bottom_fun);
        tools.getChildAt(1).performClick(); // 归属地查询
        FrePhoneNumberActivity page = AppRun.next(FrePhoneNumberActivity.class);

        // lookUp clears the field before each number, so the three lookups never run together.
        assertEquals("北京市 中国移动", lookUp(page, "13800138000"));
        assertEquals("重庆市 中国联通", lookUp(page, "13012345678"));
        assertEquals("江苏省常州市 中国电信", lookUp(page, "18912345678"));
    }

    @Test
    public void theFieldTakesDigitsOnlyAndTheButtonWaitsForEleven() {
        FrePhoneNumberActivity page = Robolectric.buildActivity(FrePhoneNumberActivity.class).setup().get();
        EditText field = page.findViewById(R.id.et_phone_text);

        type(field, "138-0013-80");
        // The dashes are filtered out, leaving 9 digits. That is fewer than 11, so the button
        // stays disabled.
        assertEquals("138001380", field.getText().toString());
        assertFalse(page.findViewById(R.id.tv_action_but).isEnabled());

        type(field, "1380013800099");
        // Thirteen digits are typed but the field keeps the first 11, which enables the button.
        assertEquals("13800138000", field.getText().toString());
        assertTrue(page.findViewById(R.id.tv_action_but).isEnabled());
    }

    private static String lookUp(FrePhoneNumberActivity page, String number) {
        type(page.findViewById(R.id.et_phone_text), number);
        page.findViewById(R.id.tv_action_but).performClick();
        return ((TextView) page.findViewById(R.id.tv_phone_mess)).getText().toString();
    }

    /** As the keyboard enters text: through the field's input filters. */
    private static void type(EditText field, String text) {
        // Clearing first keeps earlier text from counting toward the 11-digit limit when the
        // filters run on the appended text.
        field.getText().clear();
        field.append(text);
    }
}
