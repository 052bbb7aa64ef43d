#!/bin/sh
# Certificates of the MasterStub stand-in, made once and committed; kept here for reference (CI does not run it).
# Run from stubs/certs/. Keys are RSA 2048 in PKCS#8 PEM (BEGIN PRIVATE KEY), as the management client reads them.
set -e
DAYS=36500

# certificate authority that issues the server and operator certificates
openssl genpkey -algorithm RSA -pkeyopt rsa_keygen_bits:2048 -out ca-key.pem
openssl req -x509 -new -key ca-key.pem -sha256 -days $DAYS -subj "/O=Garsator Test/CN=Garsator Test CA" \
	-addext "basicConstraints=critical,CA:TRUE" -addext "keyUsage=critical,keyCertSign,cRLSign" -out ca.pem

# server certificate for localhost / 127.0.0.1
openssl genpkey -algorithm RSA -pkeyopt rsa_keygen_bits:2048 -out server-key.pem
openssl req -new -key server-key.pem -subj "/O=Garsator Test/CN=localhost" -out server.csr
printf 'subjectAltName=DNS:localhost,IP:127.0.0.1\nbasicConstraints=CA:FALSE\nkeyUsage=critical,digitalSignature,keyEncipherment\nextendedKeyUsage=serverAuth\n' > server.ext
openssl x509 -req -in server.csr -CA ca.pem -CAkey ca-key.pem -CAcreateserial -sha256 -days $DAYS \
	-extfile server.ext -out server.pem

# operator client certificate (mutual TLS on /operator/)
openssl genpkey -algorithm RSA -pkeyopt rsa_keygen_bits:2048 -out operator-key.pem
openssl req -new -key operator-key.pem -subj "/O=Garsator Test/CN=operator@garsator.test" -out operator.csr
printf 'basicConstraints=CA:FALSE\nkeyUsage=critical,digitalSignature,keyEncipherment\nextendedKeyUsage=clientAuth\n' > operator.ext
openssl x509 -req -in operator.csr -CA ca.pem -CAkey ca-key.pem -CAcreateserial -sha256 -days $DAYS \
	-extfile operator.ext -out operator.pem

rm -f server.csr server.ext operator.csr operator.ext ca.srl
