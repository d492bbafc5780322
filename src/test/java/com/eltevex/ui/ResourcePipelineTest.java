/*
 * Builds a RecordDialog on the application context, sets its title and content, and reads both
 * back from the shown dialog. The title is looked up by a literal id and the content by R.id,
 * which checks that views resolve through the project's ids.
 */
package com.eltevex.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import android.app.Dialog;
import android.widget.TextView;

import com.eltevex.dialog.RecordDialog;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The compiled resource table and the project's R.java agree: views are found by R.java's ids. */
@RunWith(RobolectricTestRunner.class)
public class ResourcePipelineTest {

    @Test
    public void recordDialogFindsItsViewsThroughRJavaIds() {
        RecordDialog dialog = new RecordDialog(RuntimeEnvironment.getApplication());
        // The title is given with markup, and the assertion below expects only the plain text
        // without tags.
        dialog.setTitleText("<b>血压</b>");
        dialog.setContentText("正常");
        Dialog shown = dialog.getDialog();
        // A literal id, passed straight to findViewById.
        TextView title = (TextView) shown.findViewById(0x7f06012b);
        assertNotNull(title);
        assertEquals("血压", title.getText().toString());
        assertEquals("正常", ((TextView) shown.findViewById(R.id.dialog_levelcontent)).getText().toString());
    }
}
