/*
 * Builds TLS socket factories and two X509TrustManager types for HTTPS connections.
 * getSSLSocketFactory_Certificate loads every certificate from the asset 9fbank.cer into an empty
 * key store and uses it as the only trust source. MyX509TrustManager runs the platform default
 * checks on the server chain, then requires the leaf certificate's public key, subject and issuer
 * to match the first certificate in that asset. TrustAllManager hands server chains to the
 * platform default trust managers, and createTrustAllSSLFactory wraps a given instance in a TLS
 * context.
 */
package com.zhy.http.okhttp.https;

import android.content.Context;

import java.io.IOException;
import java.io.InputStream;
import java.math.BigInteger;
import java.security.Key;
import java.security.KeyStore;
import java.security.KeyStoreException;
import java.security.NoSuchAlgorithmException;
import java.security.SecureRandom;
import java.security.cert.Certificate;
import java.security.cert.CertificateException;
import java.security.cert.CertificateFactory;
import java.security.cert.X509Certificate;
import java.util.Collection;

import javax.net.ssl.SSLContext;
import javax.net.ssl.SSLSocketFactory;
import javax.net.ssl.TrustManager;
import javax.net.ssl.TrustManagerFactory;
import javax.net.ssl.X509TrustManager;

public class SSLSocketFactoryUtils {

    /**
     * 创建只信任cer证书的SSLSocketfactory工具类
     */
    public static SSLSocketFactory getSSLSocketFactory_Certificate(Context context){
        try {
            //创建证书工厂
            CertificateFactory factory = CertificateFactory.getInstance("X.509");
            //获取密匙工具类
            KeyStore keyStore = KeyStore.getInstance(KeyStore.getDefaultType());
            // load(null) initialises an empty key store; setCertificateEntry below would throw
            // KeyStoreException on a store that was never loaded.
            keyStore.load(null);
            //读取cer证书
            InputStream in = context.getAssets().open("9fbank.cer");
            Collection<? extends Certificate> ces;
            // The finally block closes the asset stream whether parsing succeeds or throws.
            try {
                ces = factory.generateCertificates(in);
            } finally {
                in.close();
            }
            int  index = 0;
            //将证书导入keystore
            for (Certificate ce : ces) {
                // Aliases are the position in the file as text, so three certificates get "0", "1"
                // and "2" and no entry overwrites another.
                keyStore.setCertificateEntry(Integer.toString(index++),ce);
            }

            //获取TrustManagerFactory工厂
            TrustManagerFactory factory1 = TrustManagerFactory.getInstance(TrustManagerFactory.getDefaultAlgorithm());
            // Initialising with this store makes the resulting trust managers accept only chains
            // that end in one of the imported certificates, not the system roots.
            factory1.init(keyStore);

            SSLContext sslContext = SSLContext.getInstance("TLS");
            // A null key-manager argument means no client certificate is offered.
            sslContext.init(null, factory1.getTrustManagers(), new SecureRandom());
            SSLSocketFactory factory2 = sslContext.getSocketFactory();

            return factory2;

        }catch (Exception e){
            // Any checked failure, including a missing asset, becomes an unchecked exception, so
            // callers get either a factory or a throw, never null.
            throw new RuntimeException(e);
        }
    }

    /**
     * 信任自定义证书的X509TrustManager
     */
    public static class MyX509TrustManager implements X509TrustManager{
        /**
         * Used only to open the certificate asset on each server check.
         */
        private Context context;
        public MyX509TrustManager(Context context){
            this.context = context;
        }

        @Override
        public void checkClientTrusted(X509Certificate[] x509Certificates, String s) throws CertificateException {

        }

        @Override
        public void checkServerTrusted(X509Certificate[] x509Certificates, String s) throws CertificateException {
            String clientsubjectStr = "";
            String clientissuserStr = "";
            String clientPublicKey = "";
            // Null and empty chains are rejected here, before x509Certificates[0] is read further
            // down.
            if (x509Certificates == null) {
                throw new CertificateException("checkServerTrusted: X509Certificate array is null");
            }
            if (!(x509Certificates.length > 0)) {
                throw new CertificateException("checkServerTrusted: X509Certificate is empty");
            }
            if (null != s) {
                //验证证书的合法性和有效期
                try {
                    TrustManagerFactory tmf = TrustManagerFactory.getInstance("X509");
                    // A null store selects the platform default trust anchors; a chain they reject
                    // throws CertificateException out of this method, while failures to create the
                    // factory are only printed and checking goes on.
                    tmf.init((KeyStore) null);

                    TrustManager[] trustManagers = tmf.getTrustManagers();
                    for (TrustManager trustManager : trustManagers) {
                        ((X509TrustManager) trustManager).checkServerTrusted(x509Certificates, s);
                    }
                } catch (NoSuchAlgorithmException e) {
                    e.printStackTrace();
                } catch (KeyStoreException e) {
                    e.printStackTrace();
                }

                //将assets中的证书内容拿出来 然后解析其内部信息 然后设置到字符串中，用来与连接过来的证书做对比。
                try {
                    // If reading the asset throws IOException, the three strings stay empty and
                    // the comparisons below run against empty strings.
                    CertificateFactory factory = CertificateFactory.getInstance("X.509");
                    InputStream in = context.getAssets().open("9fbank.cer");
                    X509Certificate cer;
                    try {
                        cer = (X509Certificate) factory.generateCertificate(in);
                    } finally {
                        in.close();
                    }
                    // Signum 1 reads the encoded key bytes as an unsigned number, and toString(16)
                    // drops leading zeros, so bytes 00 0A give "a". Both sides use the same
                    // conversion, so equal encodings give equal strings.
                    clientPublicKey = new BigInteger(1 , cer.getPublicKey().getEncoded()).toString(16);
                    clientsubjectStr = cer.getSubjectDN().getName();
                    clientissuserStr = cer.getIssuerDN().getName();
                } catch (IOException e) {
                    e.printStackTrace();
                }

                //服务器传递过来的证书
                X509Certificate serverCert = x509Certificates[0];
                // Only the first certificate of the chain, the one the server presents for itself,
                // is compared with the asset.
                Key serverPublicKey = serverCert.getPublicKey();
                //判断证书内容以及证书的公钥 是不是与 本地assets中的证书是一样的 一样就没问题。
                if (!clientPublicKey.equals(new BigInteger(1 , serverPublicKey.getEncoded()).toString(16))) {
                    throw new CertificateException("server's PublicKey is not equals to client's PublicKey");
                }

                if (!clientsubjectStr.equals(serverCert.getSubjectDN().getName())) {
                    throw new CertificateException("server's subject is not equals to client's subject");
                }

                if (!clientissuserStr.equals(serverCert.getIssuerDN().getName())) {
                    throw new CertificateException("server's issuser is not equals to client's issuser");
                }
            } else {
                // Reached when authType is null; none of the checks above run in that case.
                throw new CertificateException("checkServerTrusted: AuthType is null");
            }
        }

        @Override
        public X509Certificate[] getAcceptedIssuers() {
            return new X509Certificate[0];
        }
    }

    public static class TrustAllManager implements X509TrustManager
    {
        @Override
        public void checkClientTrusted(X509Certificate[] chain, String authType) throws CertificateException
        {
            //无论什么情况下，都信任证书
        }
        @Override
        public void checkServerTrusted(X509Certificate[] chain, String authType) throws CertificateException
        {
            //服务器证书交给系统默认的信任管理器校验
            try {
                // Delegates the same way as MyX509TrustManager, but setup failures are wrapped in
                // CertificateException, so the handshake fails instead of going on.
                TrustManagerFactory tmf = TrustManagerFactory.getInstance(TrustManagerFactory.getDefaultAlgorithm());
                tmf.init((KeyStore) null);
                for (TrustManager trustManager : tmf.getTrustManagers()) {
                    ((X509TrustManager) trustManager).checkServerTrusted(chain, authType);
                }
            } catch (NoSuchAlgorithmException | KeyStoreException e) {
                throw new CertificateException(e);
            }
        }
        @Override
        public X509Certificate[] getAcceptedIssuers()
        {
            return new X509Certificate[]{};
        }
    }

    public static SSLSocketFactory createTrustAllSSLFactory(TrustAllManager trustAllManager)
    {
        // Stays null when creating or initialising the SSLContext fails; the exception is only
        // printed, so callers must handle a null return.
        SSLSocketFactory ssfFactory = null;

        try
        {
            SSLContext sc = SSLContext.getInstance("TLS");
            // The given manager is the only trust manager, so server checks follow its
            // checkServerTrusted.
            sc.init(null, new TrustManager[]{trustAllManager}, new SecureRandom());
            ssfFactory = sc.getSocketFactory();
        } catch (Exception e)
        {
            e.printStackTrace();
        }
        return ssfFactory;
    }
}
