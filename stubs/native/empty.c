/* Stand-in for the device SDK's native libraries (which can't be had): built at build time into
   each empty shared library that MyApplication loads with System.loadLibrary. */
int stand_in_library_anchor;
