package com.calravan.indian_penal_code;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.ProgressBar;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.google.android.gms.common.internal.Preconditions;
import com.google.android.gms.internal.d.bv;
import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.TaskExecutors;
import com.google.firebase.FirebaseApp;
import com.google.firebase.FirebaseException;
import com.google.firebase.auth.AuthResult;
import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.auth.PhoneAuthCredential;
import com.google.firebase.auth.PhoneAuthProvider;
import com.google.firebase.auth.a.a.ac;
import com.google.firebase.auth.a.a.i;
import com.google.firebase.auth.an;
import com.google.firebase.auth.internal.z;

import java.util.concurrent.Executor;
import java.util.concurrent.TimeUnit;

/**
 * Entry point for checking the number from RegisterActivity. Verification starts in onCreate, and
 * sign-in goes through either an auto-retrieved code or a code the user types. Success opens
 * HomeActivity as a fresh task.
 */
public class OtpActivity extends AppCompatActivity {

    //These are the objects needed
    //It is the verification id that will be sent to the user
    private String verificationId;

    //The edittext to input the code
    private EditText codeInput;

    //The firebase auth object
    private FirebaseAuth auth;

    //The progressbar to display while verifying the code
    private ProgressBar progressBar;

    private PhoneAuthProvider.OnVerificationStateChangedCallbacks callbacks = new PhoneAuthProvider.OnVerificationStateChangedCallbacks() {

        @Override
        public void onCodeSent(String s, PhoneAuthProvider.ForceResendingToken token) {
            //Storing the verification id that is sent to the user
            super.onCodeSent(s, token);
            // Until this callback runs, verificationId stays null, so a code typed before then is
            // refused.
            verificationId = s;
        }

        @Override
        public void onVerificationCompleted(PhoneAuthCredential phoneAuthCredential) {
            //Getting the code sent by sms
            String code = phoneAuthCredential.getSmsCode();

            // When the callback carries no code, nothing happens here and the user has to type the
            // code and press the button.
            if (code != null) {
                progressBar.setVisibility(View.VISIBLE);
                //verifying the code
                verifyVerificationCode(code);

            }
        }

        @Override
        public void onVerificationFailed(FirebaseException e) {
            //sending the error message
            Toast.makeText(OtpActivity.this, e.getMessage(), Toast.LENGTH_LONG).show();
        }
    };

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_otp);

        //initializing objects
        auth = FirebaseAuth.getInstance();
        progressBar = (ProgressBar) findViewById(R.id.progressbar);
        codeInput = (EditText) findViewById(R.id.editTextCode);

        //getting mobile number from the previous activity
        //and sending the verification code to the number
        Intent intent = getIntent();
        String mobile = intent.getStringExtra("phonenumber");
        // A recreated activity keeps the id of the code already sent, and sends no new request.
        verificationId = savedInstanceState == null ? null : savedInstanceState.getString("verificationId");
        if (verificationId == null) {
            sendVerificationCode(mobile);
        }

        //if the automatic sms detection did not work, user can also enter the code manually
        //so adding a click listener to the button
        findViewById(R.id.buttonSignIn).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                String code = codeInput.getText().toString().trim();

                // A typed code needs at least six characters after trimming. Longer input is
                // passed on unchanged, and the isEmpty check is already covered by the length
                // check.
                if ((code.isEmpty() || code.length() < 6)) {

                    codeInput.setError("Enter code...");
                    codeInput.requestFocus();
                    return;
                }
                if (verificationId == null) {
                    codeInput.setError("Code not sent yet...");
                    return;
                }
                //verifying the code entered manually
                verifyVerificationCode(code);
            }
        });
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putString("verificationId", verificationId);
    }

    //the method is sending verification code
    private void sendVerificationCode(String mobile) {
        PhoneAuthProvider provider = new PhoneAuthProvider(FirebaseAuth.getInstance(FirebaseApp.getInstance()));
        String phoneNumber = Preconditions.checkNotNull(mobile);
        Executor executor = Preconditions.checkNotNull(TaskExecutors.MAIN_THREAD);
        PhoneAuthProvider.OnVerificationStateChangedCallbacks checkedCallbacks = Preconditions.checkNotNull(callbacks);
        FirebaseAuth providerAuth = provider.a;
        //sms auto-retrieval timeout of 60 seconds
        long timeout = TimeUnit.SECONDS.convert(60L, TimeUnit.SECONDS);
        // The timeout must be 0 to 120 seconds. Converting 60 from seconds to seconds gives 60,
        // which passes. A value above 120 throws here, before any request goes out.
        if (timeout < 0L || timeout > 120L) {
            throw new IllegalArgumentException("We only support 0-120 seconds for sms-auto-retrieval timeout");
        }
        bv request = new bv(phoneNumber, timeout, false, providerAuth.e_3, providerAuth.f_3);
        z settings = providerAuth.d;
        //wrap the callbacks when the auth settings hold this phone number
        PhoneAuthProvider.OnVerificationStateChangedCallbacks activeCallbacks =
                settings.a != null && settings.b != null && phoneNumber.equals(providerAuth.d.a)
                        ? new an(providerAuth, checkedCallbacks) : checkedCallbacks;
        i authApi = providerAuth.b;
        FirebaseApp app = providerAuth.a;
        ac verifyCall = (ac) new ac(request).a(app).a(activeCallbacks, executor);
        authApi.a(authApi.b(verifyCall), verifyCall);
    }
    //verifying if the code matches
    private void verifyVerificationCode(String code) {
        //creating the credential
        PhoneAuthCredential credential = PhoneAuthProvider.getCredential(verificationId, code);
        //signing the user
        auth.signInWithCredential(credential)
                .addOnCompleteListener(new OnCompleteListener<AuthResult>() {
            @Override
            public void onComplete(Task<AuthResult> task) {
                if (task.isSuccessful()) {
                    //verification successful we will start the home activity
                    Intent intent = new Intent(OtpActivity.this, HomeActivity.class);
                    // CLEAR_TASK with NEW_TASK drops this activity and RegisterActivity from the
                    // back stack, so Back from Home cannot return to the code screen.
                    intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                    startActivity(intent);

                } else {
                    //verification unsuccessful.. hide the progress bar and display an error message
                    progressBar.setVisibility(View.GONE);
                    Toast.makeText(OtpActivity.this, task.getException().getMessage(), Toast.LENGTH_LONG).show();
                }
            }

        });
    }
}
