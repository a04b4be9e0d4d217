// Stand-in for the scanning SDK's obfuscated class IlIllIlIIl, whose IIllIIllll() AustriaDlFrontRecognizer calls where the other recognizers load the engine.
package com.microblink.recognition;

public final class IlIllIlIIl {

    private IlIllIlIIl() {
    }

    public static void IIllIIllll() {
        NativeLibrary.load();
    }
}
