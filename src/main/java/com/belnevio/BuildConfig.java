package com.belnevio;

import decoder.StringDecoder;

public final class BuildConfig {
  public static int keyModulus = 2, factorB = 2, offsetA = 1, residue;
    public static int getBaseValue() {
        return 24;
    }

    private static <T extends Throwable> RuntimeException rethrow(Throwable var) throws T {
        throw (T) var;
    }

	public static final boolean DEBUG = false;
	public static final int VERSION_CODE = 1;
	public static String LIBRARY_PACKAGE_NAME = "";
	@Deprecated
	public static String APPLICATION_ID = "";
	public static String BUILD_TYPE = "";
	public static String FLAVOR = "";
	public static String VERSION_BUILD_FLAVOR = "";
	public static String VERSION_INMOBILE = "";
	public static String VERSION_LIBINAUTH = "";
	public static String VERSION_NAME = "";

	static {
        try {
            LIBRARY_PACKAGE_NAME = StringDecoder.decodeExtended(LIBRARY_PACKAGE_NAME, (char) 195, (char) 28, (char) 1);
            // Opaque arithmetic checks; they only update the counters above.
            if((offsetA +  factorB) *  factorB %  keyModulus != residue){
                factorB = 70;
                residue = getBaseValue();
            }
            if((getBaseValue()  +  offsetA) * getBaseValue() % keyModulus != residue){
                residue = 64;
            }
            APPLICATION_ID = StringDecoder.decode(APPLICATION_ID, (char) 239,(char) 5);
            BUILD_TYPE = StringDecoder.decode(BUILD_TYPE, (char) 150, (char) 3);
            if( factorB * ( factorB +  offsetA) % keyModulus != 0){
                factorB = 45;
                residue = getBaseValue();
            }
            FLAVOR = StringDecoder.decodeExtended(FLAVOR, (char) 253,(char) 49, (char) 3);
            VERSION_NAME = StringDecoder.decode(VERSION_NAME, (char) 33,(char) 2);
            VERSION_BUILD_FLAVOR = StringDecoder.decode(VERSION_BUILD_FLAVOR, (char) 60,(char) 2);
            VERSION_INMOBILE = StringDecoder.decode(VERSION_INMOBILE, (char) 132,(char) 2);
            VERSION_LIBINAUTH = StringDecoder.decodeExtended(VERSION_LIBINAUTH, (char) 248,(char) 252, (char) 1);
        } catch (Throwable var) {
            throw rethrow(var);
        }
    }
}
