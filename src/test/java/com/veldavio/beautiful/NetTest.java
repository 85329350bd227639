/*
 * Calls DataRepository directly and blocks on the first emission to check that backend errors come
 * back as a BaseResult with a false status, an error message or an error code, rather than as an
 * exception.
 */
package com.veldavio.beautiful;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import com.veldavio.beautiful.net.DataRepository;
import com.veldavio.beautiful.net.bean.BaseResult;

import org.junit.Test;

/** The network layer's error answers, through DataRepository as the presenters call it. */
public class NetTest extends AppTest {

    private final DataRepository repository = DataRepository.Companion.getINSTANCE();

    @Test
    public void wrongCodeIsRefusedWithItsMessage() {
        assertEquals(true, repository.commonValidateCode(BUYER).blockingFirst().getResultStatus());
        // A code is requested first, so the refusal comes from the wrong value "000000x" and not
        // from a missing code.
        BaseResult<?> result = repository.accountLoginCommon(BUYER, "VALIDATE_CODE", "000000x").blockingFirst();
        assertFalse(result.getResultStatus());
        assertEquals("验证码错误", result.getErrorMessage());
    }

    @Test
    public void privateCallWithoutTokenAnswers100101() {
        // No signIn happens in this test, so the call goes out without a token and gets error code
        // 100101.
        BaseResult<?> result = repository.mineProfile().blockingFirst();
        assertFalse(result.getResultStatus());
        assertEquals("100101", result.getErrorCode());
    }
}
