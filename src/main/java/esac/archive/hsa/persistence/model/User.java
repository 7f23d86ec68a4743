/*
 * Maps hsa.users rows to an entity with a key from a sequence and a username. The username column
 * is what the lookup by username compares against.
 */
package esac.archive.hsa.persistence.model;

import java.io.Serializable;

import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.GeneratedValue;
import javax.persistence.GenerationType;
import javax.persistence.Id;
import javax.persistence.SequenceGenerator;
import javax.persistence.Table;

/**
 * Row of hsa.users. An archive user, looked up by the username.
 */
@Entity
@Table(name="users",
    schema="hsa"
)
public class User implements Serializable {

    private Integer userOid;
    private String username;

    public User() {
    }

    /**
     * The mapping annotations on the getter select property access, so the provider goes through
     * these accessors. On a new instance the key stays null until persisting draws it from
     * hsa.users_user_oid_seq.
     */
    @SequenceGenerator(name="generator", sequenceName="hsa.users_user_oid_seq")
    @Id
    @GeneratedValue(strategy=GenerationType.SEQUENCE, generator="generator")
    @Column(name="user_oid", unique=true, nullable=false)
    public Integer getUserOid() {
        return this.userOid;
    }

    public void setUserOid(Integer userOid) {
        this.userOid = userOid;
    }

    @Column(name="username")
    public String getUsername() {
        return this.username;
    }

    public void setUsername(String username) {
        this.username = username;
    }
}
