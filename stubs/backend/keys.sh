#!/usr/bin/env bash
# Stand-in keys for the backend stand-in (stubs/backend/BackendServer.java): makes its TLS key
# (PKCS12, SANs = the api-*.example names of DomainHandler.ApiList, localhost, 127.0.0.1, and
# www.google.com for InternetChecker.pingGoogle) and a trust store for the JVM that runs the app
# (the JDK's CAs plus that certificate).
# Usage: keys.sh OUT_DIR [JAVA_HOME]   (run by Maven at generate-resources; skips existing keys
# made with the same SANs)
set -eu
out=${1:?out dir}; jhome=${2:-${JAVA_HOME:-$(dirname "$(dirname "$(readlink -f "$(command -v keytool)")")")}}
keytool=$jhome/bin/keytool
[ -x "$keytool" ] || keytool=keytool
mkdir -p "$out"
san=dns:localhost,ip:127.0.0.1,dns:www.google.com
for n in one two three four five; do san=$san,dns:api-$n.example; done
[ -f "$out/server.p12" ] && [ -f "$out/truststore.p12" ] && [ "$(cat "$out/san" 2>/dev/null)" = "$san" ] && exit 0
rm -f "$out/server.p12" "$out/truststore.p12" "$out/server.crt"
"$keytool" -genkeypair -alias backend -keyalg RSA -keysize 2048 -validity 3650 -dname CN=api-one.example \
    -ext "SAN=$san" -keystore "$out/server.p12" -storetype PKCS12 -storepass backend -keypass backend
"$keytool" -exportcert -alias backend -keystore "$out/server.p12" -storepass backend -rfc -file "$out/server.crt"
"$keytool" -importkeystore -srckeystore "$jhome/lib/security/cacerts" -srcstorepass changeit \
    -destkeystore "$out/truststore.p12" -deststoretype PKCS12 -deststorepass changeit -noprompt >/dev/null 2>&1 || true
"$keytool" -importcert -noprompt -alias backend -file "$out/server.crt" -keystore "$out/truststore.p12" \
    -storetype PKCS12 -storepass changeit
echo "$san" > "$out/san"
