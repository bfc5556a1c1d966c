package com.calravan.indian_penal_code;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.google.firebase.FirebaseApp;
import com.google.firebase.auth.FirebaseAuth;

/**
 * First screen. It collects a country and a local number and passes the full international number
 * to OtpActivity under the "phonenumber" extra.
 */
public class RegisterActivity extends AppCompatActivity  {

    //EditText for entering the mobile number
    private EditText phoneInput;
    private Spinner countrySpinner;
    private TextView welcomeText;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        FirebaseApp.initializeApp(this);
        setContentView(R.layout.activity_register);

        welcomeText = findViewById(R.id.tv_welcome_text);
        countrySpinner = findViewById(R.id.spinnerCountries);
        // Countries.names and Countries.dialCodes must be parallel arrays. The spinner position
        // chosen from names is used as the index into dialCodes.
        ArrayAdapter<String> myAdapter =new ArrayAdapter<String>(
                RegisterActivity.this,
                R.layout.spinner_layout ,
                Countries.names
        );
        countrySpinner.setAdapter(myAdapter);

        phoneInput = findViewById(R.id.editTextPhone);
        welcomeText
                .setText(getString(R.string.welcome_text));
        welcomeText
                .append(" "+getString(R.string.app_name));


        //adding a click listener to button
        findViewById(R.id.buttonContinue).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                String countryCode = Countries.dialCodes[countrySpinner.getSelectedItemPosition()];
                String phoneNumber = phoneInput.getText().toString().trim();

                // Requires at least ten characters after trimming. There is no upper limit and no
                // check that the characters are digits.
                if (phoneNumber.isEmpty() || phoneNumber.length() < 10) {
                    phoneInput.setError("Valid number is required");
                    phoneInput.requestFocus();
                    return;
                }

                //if validation is ok
                // we will get the complete phone number
                //we need to concat the Country code and the mobile number
                String number = "+" + countryCode + phoneNumber;

                //sending the user to the next activity to verify the number
                Intent intent = new Intent(RegisterActivity.this, OtpActivity.class);
                intent.putExtra("phonenumber", number);
                startActivity(intent);
            }
        });
    }

    //The user is already logged in so we need to display
    //the home activity

    @Override
    public void onStart() {
        super.onStart();
        //if the user is already logged in we will directly start the home activity
        if (FirebaseAuth.getInstance().getCurrentUser() != null) {
            //a current user exists so go to home
            Intent intent = new Intent(this, HomeActivity.class);
            // onStart also runs each time the user comes back here, so a signed-in user is always
            // sent on to Home with the back stack cleared.
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
            startActivity(intent);
        }
    }
}
