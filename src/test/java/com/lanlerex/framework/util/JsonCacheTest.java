/*
 * Round-trips an object through JsonCache under one key. After save, get must rebuild its fields,
 * and after delete the same key must read back as null.
 */
package com.lanlerex.framework.util;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class JsonCacheTest {

    static class Account {
        String token;
        long expires;
    }

    @Test
    public void keepsAnObjectUntilDeleted() {
        ContextReference.setContext(RuntimeEnvironment.getApplication());
        Account account = new Account();
        account.token = "t1";
        account.expires = 42L;
        JsonCache.save("account", account);

        Account read = JsonCache.get("account", Account.class);
        assertEquals("t1", read.token);
        assertEquals(42L, read.expires);

        JsonCache.delete("account");
        assertNull(JsonCache.get("account", Account.class));
    }
}
