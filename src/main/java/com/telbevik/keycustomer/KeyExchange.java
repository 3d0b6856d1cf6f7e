/*
 * ECDH helpers: generateKeyPair makes a fresh P-256 pair, encodePublicKey serializes its public
 * half, and deriveSecret combines the server's encoded public key with the local private key. The
 * server key must be on the same curve or doPhase rejects it.
 */
package com.telbevik.keycustomer;

import android.util.Base64;

import java.security.KeyFactory;
import java.security.KeyPair;
import java.security.KeyPairGenerator;
import java.security.PrivateKey;
import java.security.PublicKey;
import java.security.spec.ECGenParameterSpec;
import java.security.spec.X509EncodedKeySpec;

import javax.crypto.KeyAgreement;

/**
 * ECDH（secp256r1）密钥交换：公钥以 X.509 编码的 Base64 传输
 */
public class KeyExchange {
    public static KeyPair generateKeyPair() throws Exception {
        KeyPairGenerator generator = KeyPairGenerator.getInstance("EC");
        generator.initialize(new ECGenParameterSpec("secp256r1"));
        return generator.generateKeyPair();
    }

    public static String encodePublicKey(KeyPair keyPair) {
        if (keyPair == null || keyPair.getPublic() == null) {
            return null;
        }
        // NO_WRAP keeps the Base64 on one line; null comes back when there is no public key.
        return Base64.encodeToString(keyPair.getPublic().getEncoded(), Base64.NO_WRAP);
    }

    public static byte[] deriveSecret(String serverPubKeyBase64, PrivateKey privateKey) throws Exception {
        byte[] encoded = Base64.decode(serverPubKeyBase64, Base64.NO_WRAP);
        PublicKey serverKey = KeyFactory.getInstance("EC").generatePublic(new X509EncodedKeySpec(encoded));
        KeyAgreement agreement = KeyAgreement.getInstance("ECDH");
        agreement.init(privateKey);
        agreement.doPhase(serverKey, true);
        // For P-256 this is the raw 32-byte shared value; Base64, key parsing and agreement
        // failures all surface as exceptions.
        return agreement.generateSecret();
    }
}
