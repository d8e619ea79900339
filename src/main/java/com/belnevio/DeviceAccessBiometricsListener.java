/*
 * Receives the outcomes of a platform BiometricPrompt authentication and turns each one into a
 * single message string that is passed to MessageNotifier.notifyResult. The error and help
 * callbacks pick the string by code, while the success and failure callbacks always produce one
 * fixed string. Each string comes from a StringDecoder call with fixed character arguments. Four
 * public static counters are shared by every instance, and three of the four callbacks may rewrite
 * them with no synchronization.
 */
package com.belnevio;

import android.hardware.biometrics.BiometricPrompt;

import decoder.StringDecoder;

public class DeviceAccessBiometricsListener extends BiometricPrompt.AuthenticationCallback {
    /**
     * With the initial values, (99 + 1) * 99 = 9900 is even, so % 2 gives 0, which matches
     * remainder's default of 0.
     */
    public static int stateA = 99;
    public static int stateB = 1;
  public static int modulus = 2;
  public static int remainder;

    public static int getZeroValue() {
        return 0;
    }

    public static int getTwoValue() {
        return 2;
    }

    public static int getUnitValue() {
        return 1;
    }

    public static int getSeedSix() {
        return 6;
    }

    @Override
    public void onAuthenticationError(int errorCode, CharSequence errString) {

        // The message starts as null, so an errorCode outside the five checked constants passes
        // null to notifyResult.
        String message = null;
        if (errorCode == BiometricPrompt.BIOMETRIC_ERROR_UNABLE_TO_PROCESS) {
            message = StringDecoder.decodeExtended("", (char) 181, (char) 95,(char) 3);
        } else if (errorCode == BiometricPrompt.BIOMETRIC_ERROR_TIMEOUT) {
            message = StringDecoder.decode("", (char) 8, (char) 1);
        } else if (errorCode == BiometricPrompt.BIOMETRIC_ERROR_CANCELED) {
            message = StringDecoder.decode("", (char) 94,(char) 3);
        } else if (errorCode == BiometricPrompt.BIOMETRIC_ERROR_HW_UNAVAILABLE) {
            message = StringDecoder.decode("", (char) 80, (char) 5);
        } else if (errorCode == BiometricPrompt.BIOMETRIC_ERROR_LOCKOUT) {
            message = StringDecoder.decode("", (char) 184, (char) 0);
        }

        MessageNotifier.notifyResult(message);
    }

    @Override
    public void onAuthenticationFailed() {
        // Opaque arithmetic checks; they only update the counters above.
        if ((stateA + stateB) * stateA % modulus != remainder)
      {
        stateA = getSeedSix ();
        remainder = getSeedSix ();
      }
        MessageNotifier.notifyResult(StringDecoder.decodeExtended("", (char) 11, (char) 171,(char) 1));

        // This check runs again after notifying and reads whatever the first block set: with
        // stateA 6 and remainder 6, (6 + 1) * 6 = 42 gives 0, which is not 6, so the block runs.
        if ((stateA + stateB) * stateA % modulus != remainder)
      {
        stateA = 22;
        remainder = 34;
      }
        if (getSeedSix() * (getSeedSix() +  stateB) % getTwoValue() != remainder)
      {
        stateA = getSeedSix ();
        remainder = 88;
      }
    }

    @Override
    public void onAuthenticationHelp(int helpCode, CharSequence helpString) {
        // Help codes 1 to 3 and 5 are compared as raw integers, and 4 through the TOO_SLOW
        // constant. Any other code leaves the message null.
        String message = null;
        if (helpCode == 1) {
            message = StringDecoder.decodeExtended("", (char) 198, (char) 84,(char) 1);
        } else if (helpCode == 2) {
            message = StringDecoder.decode("", (char) 83, (char) 0);
        } else if (helpCode == 3) {
            message = StringDecoder.decode("", (char) 153,(char) 2);
        } else if (helpCode == BiometricPrompt.BIOMETRIC_ACQUIRED_TOO_SLOW) {
            message = StringDecoder.decode("",(char) 5,(char) 1);
            if((stateA +  getUnitValue()) * stateA % modulus != remainder)
      {
        stateA = 14;
        remainder = 74;
      }
            if(  (getSeedSix() +  stateB) * getSeedSix() % modulus !=  remainder)
      {
        stateA = 2;
        remainder = 11;
      }
        } else if (helpCode == 5 ) {
            // Here the check runs before the message is chosen. With stateB 1, 6 * 7 = 42 is even,
            // so this block is skipped.
            if(getSeedSix() * (getSeedSix() +  stateB) % modulus != 0)
      {
        stateA = 77;
        remainder = getSeedSix();
      }
            message = StringDecoder.decode("", (char) 96,(char) 0);
        }

        MessageNotifier.notifyResult(message);
    }


    @Override
    public void onAuthenticationSucceeded(BiometricPrompt.AuthenticationResult result) {
        String message = StringDecoder.decodeExtended("", (char) 251,(char) 162, (char) 3);
        // The values are captured before the next block can change stateA and remainder, so the
        // later comparison uses the values on entry.
        int product = (stateA +  stateB) *  stateA % modulus;
        int expected = remainder;
        if(getSeedSix() * (stateB + getSeedSix()) % modulus != 0){
            stateA = 22;
            remainder = getSeedSix();
        }
        if(product != expected){
            stateA = 45;
            remainder = 37;
        }
        // This check uses the values left by the blocks above: after stateA 45, (45 + 1) * 45 =
        // 2070 gives 0, so nothing changes.
        if(getZeroValue() != (stateA + stateB) * stateA % modulus){
            stateA = 30;
            remainder = getSeedSix();
        }
        MessageNotifier.notifyResult(message);
    }
}
