/*
 * Maps one row of the hsa access_log table as a JPA entity that carries only its surrogate key.
 * The database sequence named below fills the key in when the entity is persisted.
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
 * Row of hsa.access_log. A logged access to the archive.
 */
@Entity
@Table(name="access_log",
    schema="hsa"
)
public class AccessLog implements Serializable {

    private Integer accessLogOid;

    public AccessLog() {
    }

    /**
     * The mapping annotations sit on the getter, so the provider uses property access and reads
     * and writes the key through this getter and its setter.
     */
    @SequenceGenerator(name="generator", sequenceName="hsa.access_log_access_log_oid_seq")
    @Id
    @GeneratedValue(strategy=GenerationType.SEQUENCE, generator="generator")
    @Column(name="access_log_oid", unique=true, nullable=false)
    public Integer getAccessLogOid() {
        return this.accessLogOid;
    }

    public void setAccessLogOid(Integer accessLogOid) {
        this.accessLogOid = accessLogOid;
    }
}
