/*
 * Indexes CA certificates by subject name, so that an issuer can be looked up by a certificate's
 * issuer name and then confirmed by signature. The constructor groups certificates into
 * insertion-ordered sets per subject. findIssuer tries each member of the matching set in that
 * order until one public key verifies the certificate.
 */
package com.telbevik.keycustomer;

import java.security.cert.X509Certificate;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.Map;
import java.util.Set;

import javax.security.auth.x500.X500Principal;

public final class IssuerCertificateIndex implements IssuerLookup {
   /**
    * Each bucket is a set, so repeated certificates collapse, while distinct certificates sharing
    * a subject stay together in arrival order.
    */
   public final Map<X500Principal, Set<X509Certificate>> issuersByPrincipal;

   public IssuerCertificateIndex(X509Certificate... caCerts) {
      NullChecks.checkParameterNotNull(caCerts, "caCerts");
      Map<X500Principal, Set<X509Certificate>> bucketMap = new LinkedHashMap<>();
      X509Certificate[] certs = caCerts;
      int certCount = caCerts.length;

      for(int index = 0; index < certCount; ++index) {
         X509Certificate caCert = certs[index];
         X500Principal subject = caCert.getSubjectX500Principal();
         // A certificate without a subject principal fails construction here instead of landing
         // under a null key.
         NullChecks.checkValueNotNull(subject, "caCert.subjectX500Principal");
         Set<X509Certificate> bucket = bucketMap.get(subject);
         if (bucket == null) {
            bucket = new LinkedHashSet<>();
            bucketMap.put(subject, bucket);
         }

         bucket.add(caCert);
      }

      this.issuersByPrincipal = bucketMap;
   }

   // Returns the first CA certificate whose public key verifies the signature of cert.
   @Override
   public X509Certificate findIssuer(X509Certificate cert) {
      NullChecks.checkParameterNotNull(cert, "cert");
      X500Principal issuer = cert.getIssuerX500Principal();
      Set<X509Certificate> candidates = this.issuersByPrincipal.get(issuer);
      if (candidates != null) {
         Iterator<X509Certificate> iterator = candidates.iterator();

         // Several certificates may share one subject, so each key is tried; any exception from
         // verify just moves on to the next candidate.
         while(iterator.hasNext()) {
            X509Certificate candidate = iterator.next();

            boolean verified;
            try {
               cert.verify(candidate.getPublicKey());
               verified = true;
            } catch (Exception e) {
               verified = false;
            }

            if (verified) {
               return candidate;
            }
         }
      }

      // Null covers both an unknown issuer name and a name whose candidates all failed
      // verification.
      return null;
   }

   @Override
   public boolean equals(Object other) {
      // Equality and hashing depend only on map contents, so two indexes built from the same
      // certificates compare equal whatever their insertion order.
      return other == this || other instanceof IssuerCertificateIndex && NullChecks.areEqual(((IssuerCertificateIndex)other).issuersByPrincipal, this.issuersByPrincipal);
   }

   @Override
   public int hashCode() {
      return this.issuersByPrincipal.hashCode();
   }
}
