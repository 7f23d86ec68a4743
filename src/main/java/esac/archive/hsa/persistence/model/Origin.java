/*
 * Maps one row of hsa.origin as a JPA entity that pairs a sequence-generated key with a name
 * column. ImportLog rows reference it through origin_oid.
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
 * Row of hsa.origin. Where an import comes from, looked up by its name.
 */
@Entity
@Table(name="origin",
    schema="hsa"
)
public class Origin implements Serializable {

    private Integer originOid;
    private String name;

    public Origin() {
    }

    /**
     * The key is null on a new instance until persisting draws the next value from the named
     * sequence.
     */
    @SequenceGenerator(name="generator", sequenceName="hsa.origin_origin_oid_seq")
    @Id
    @GeneratedValue(strategy=GenerationType.SEQUENCE, generator="generator")
    @Column(name="origin_oid", unique=true, nullable=false)
    public Integer getOriginOid() {
        return this.originOid;
    }

    public void setOriginOid(Integer originOid) {
        this.originOid = originOid;
    }

    /**
     * No uniqueness is declared on the name here, so any guarantee that names are unique has to
     * come from the database.
     */
    @Column(name="name")
    public String getName() {
        return this.name;
    }

    public void setName(String name) {
        this.name = name;
    }
}
