/*
 * Drives the messaging service through onStartCommand with raw receive and new-token intents, then
 * reads back what it logged under its own tag. The expected list fixes the order: the sender
 * first, then a data line only when the message carried keys besides from. A new token logs a
 * fixed line that does not include the token value.
 */
package com.brinolix.orhostatussaver.helper;

import static org.junit.Assert.assertEquals;

import android.content.Intent;

import java.util.List;
import java.util.stream.Collectors;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

@RunWith(RobolectricTestRunner.class)
public class MyFirebseMessagingServiceTest {

    /** Job 18: a received message logs its sender and, when present, its data; a new token is logged. */
    @Test
    public void logsMessagesAndToken() {
        MyFirebseMessagingService service = Robolectric.buildService(MyFirebseMessagingService.class).create().get();
        // The from extra becomes the sender, and the remaining title extra is the only data entry,
        // so the payload prints as {title=Hi}.
        service.onStartCommand(new Intent("com.google.android.c2dm.intent.RECEIVE")
                .putExtra("from", "123").putExtra("title", "Hi"), 0, 1);
        // This message has no keys besides from, so no data line is expected after From: 456.
        service.onStartCommand(new Intent("com.google.android.c2dm.intent.RECEIVE").putExtra("from", "456"), 0, 2);
        service.onStartCommand(new Intent("com.google.firebase.messaging.NEW_TOKEN").putExtra("token", "tok"), 0, 3);

        List<String> logs = ShadowLog.getLogsForTag("MyFirebseMessagingService").stream()
                .map(l -> l.msg).collect(Collectors.toList());
        assertEquals(List.of("From: 123", "Message data payload: {title=Hi}", "From: 456", "Refreshed token received"), logs);
    }
}
