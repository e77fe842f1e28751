/*
 * Holds one user's profile as fixed values that only the getters expose. The tests read back
 * Firestore "users" documents whose keys match these getter names (fullName, age, profession,
 * transport, phone, password).
 */
package com.lannemex.carcity.model;

/**
 * A registered user as Register saves it in Firestore "users"; Firestore stores it through the
 * public getters.
 */
public class UserModel {
    private final String fullName;
    private final int age;
    private final String profession;
    private final String transport;
    private final String phone;
    /**
     * In the documents that registration writes, this key holds a bcrypt hash starting with
     * "$2a$", not the typed text.
     */
    private final String password;

    /**
     * Takes all six values as given and validates none of them. Age is an int, and it reads back
     * from Firestore as a Long.
     */
    public UserModel(String fullName, int age, String profession, String transport, String phone, String password) {
        this.fullName = fullName;
        this.age = age;
        this.profession = profession;
        this.transport = transport;
        this.phone = phone;
        this.password = password;
    }

    public String getFullName() { return fullName; }
    public int getAge() { return age; }
    public String getProfession() { return profession; }
    public String getTransport() { return transport; }
    public String getPhone() { return phone; }
    public String getPassword() { return password; }
}
