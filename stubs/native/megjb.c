/* Stand-in for the billing SDK's native library megjb: it only has to load. */
int megjb_stub(void) { return 0; }
