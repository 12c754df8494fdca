package o

/**
 * The first part of an account-closure option's KeyDescriptor, as the account service answers it;
 * no caller reads its fields.
 */
class KeyMaterial
