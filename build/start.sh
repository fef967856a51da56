#!/bin/bash
# Starts the app as a user would (see StartApp); a PNG of the screen is saved on x86-64 only,
# where Robolectric's native graphics runs. Extra arguments go to Maven, e.g. -Dphone=01012345678.
cd "$(dirname "$0")/.."
G=LEGACY; [ "$(uname -m)" = x86_64 ] && G=NATIVE
mvn -q -B test -Dtest=StartApp -Dsurefire.failIfNoSpecifiedTests=false -Drobolectric.graphicsMode=$G "$@"
